/*
 * Client-side proxy that inherits the shared permission setup from CommonProxy unchanged.
 */
package alsavio.permission;

public class ClientProxy extends CommonProxy {

}
