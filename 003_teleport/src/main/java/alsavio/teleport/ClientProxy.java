/*
 * Empty CommonProxy subclass; its behaviour and static state are all inherited.
 */
package alsavio.teleport;

public class ClientProxy extends CommonProxy {

}
