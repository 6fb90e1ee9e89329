// Stand-in for Forge's event base, written from the project's calls.
package net.minecraftforge.event;

public class Event
{
	private boolean canceled;

	public void setCanceled(boolean cancel)
	{
		canceled = cancel;
	}

	public boolean isCanceled()
	{
		return canceled;
	}
}
