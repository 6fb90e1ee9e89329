package alsavio.protection;

////////////////////////////////////////////////
////The class that define server proxy class////
//Extends CommonProxy
public class ServerProxy extends CommonProxy
{
	
}
