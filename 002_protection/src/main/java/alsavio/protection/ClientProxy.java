package alsavio.protection;

////////////////////////////////////////////////
////The class that define client proxy class////
//Extends CommonProxy
public class ClientProxy extends CommonProxy
{
	
}
