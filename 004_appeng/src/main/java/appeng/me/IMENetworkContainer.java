/*
 * Contract for objects that hand out a NetworkedIMEI and offer an update call.
 */
package appeng.me;

public interface IMENetworkContainer
{
	NetworkedIMEI GetNetworkIME();

	void update();
}
