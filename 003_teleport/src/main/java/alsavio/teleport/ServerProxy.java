/*
 * Empty CommonProxy subclass; the commands read its inherited static maps and lists.
 */
package alsavio.teleport;

public class ServerProxy extends CommonProxy {

}
