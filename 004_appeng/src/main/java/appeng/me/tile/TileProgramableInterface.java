/*
 * Connects peripheral calls from a computer to the tile's g() update through two queues.
 * callMethod maps a method index to one of four request methods. Each of them posts a
 * PIThreadCommand onto toTile, blocks in waitForReply until toComputer is non-empty, then polls
 * toComputer for the reply. g() drains toTile, dispatches each command by its Packet field and
 * posts the handler's result onto toComputer. Every read and write of the queues here goes through
 * a synchronized method on this instance, and the notifyAll in both post methods is what wakes a
 * blocked caller.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IGridMachine;
import appeng.util.PIThreadCommand;

import dan200.computer.api.IComputerAccess;
import dan200.computer.api.IPeripheral;

import java.util.LinkedList;
import java.util.Queue;

public class TileProgramableInterface extends TileMEWInventory implements IPeripheral, IGridMachine {
	/**
	 * Requests from the computer side; filled by postToTile and drained by g() through
	 * readFromComputer.
	 */
	Queue toTile = new LinkedList();
	/**
	 * Replies for the computer side; filled by g() through postToComputer and drained by
	 * readFromTile after waitForReply.
	 */
	Queue toComputer = new LinkedList();

	@Override
	public void g() {
		// Takes one command per pass and stops at the first null poll, so commands queued while
		// the loop runs are handled in the same call.
		while (true) {
			PIThreadCommand command = readFromComputer();

			if ( command == null )
				return;

			switch (command.Packet) {
			case remoteItems:
				postToComputer( remoteItems( command ) );
				break;
			case localItems:
				postToComputer( localItems( command ) );
				break;
			case pullItem:
				postToComputer( pullItem( command ) );
				break;
			case putItem:
				postToComputer( putItem( command ) );
				break;
			// Packets other than these four post nothing, so no reply is added to toComputer for
			// them.
			default:
				break;
			}
		}
	}

	private PIThreadCommand putItem(PIThreadCommand command) {
		return null;
	}

	private PIThreadCommand pullItem(PIThreadCommand command) {
		return null;
	}

	private PIThreadCommand localItems(PIThreadCommand command) {
		return null;
	}

	private PIThreadCommand remoteItems(PIThreadCommand command) {
		return null;
	}

	/**
	 * Adding and notifying under the same lock means a thread in waitForReply cannot check the
	 * queue and miss the wake-up between its check and its wait.
	 */
	synchronized void postToTile(PIThreadCommand command) {
		toTile.add(command);
		notifyAll();
	}

	synchronized void postToComputer(PIThreadCommand command) {
		toComputer.add(command);
		notifyAll();
	}

	/**
	 * Polls toComputer, the reply side, and returns null when it is empty.
	 */
	synchronized PIThreadCommand readFromTile() {
		return (PIThreadCommand) toComputer.poll();
	}

	/**
	 * Returns once toComputer holds a reply, also one posted before the wait began.
	 */
	synchronized void waitForReply() throws InterruptedException {
		while (toComputer.isEmpty())
			wait();
	}

	/**
	 * Polls toTile and returns null when it is empty, which is g()'s signal to stop.
	 */
	synchronized PIThreadCommand readFromComputer() {
		return (PIThreadCommand) toTile.poll();
	}

	public TileProgramableInterface() {
		super(27);
	}

	@Override
	public int getBlockTextureFromSide(int side) {
		return 21;
	}

	@Override
	public String b() {
		return "ME-Programable-Interface";
	}

	@Override
	public String getType() {
		return "ME Programable Interface";
	}

	@Override
	public String[] getMethodNames() {
		// The array order fixes the indices callMethod checks: 0 pullItem, 1 storeItem, 2
		// remoteItems, 3 localItems.
		return new String[] { "pullItem", "storeItem", "remoteItems",
				"localItems" };
	}

	@Override
	public Object[] callMethod(IComputerAccess computer, int method,
			Object[] arguments) throws Exception {

		// For example, index 1 reaches storeItem, which sends a putItem packet. Any index outside
		// 0 to 3 returns null.
		if (method == 0)
			return pullItem(computer, arguments);
		if (method == 1)
			return storeItem(computer, arguments);
		if (method == 2)
			return remoteItems(computer, arguments);
		if (method == 3)
			return localItems(computer, arguments);

		return null;
	}

	Object readItemList(PIThreadCommand response) {
		return null;
	}

	Object readItemCount(PIThreadCommand response) {
		return null;
	}

	private Object[] remoteItems(IComputerAccess computer, Object[] arguments) {
		PIThreadCommand cmd = new PIThreadCommand();
		cmd.Packet = PIThreadCommand.PACKETS.remoteItems;

		// The request must be posted before waiting; g() answers it only on a later call.
		postToTile( cmd );

		try {
			waitForReply();
		} catch (InterruptedException e) {
			// On interrupt the method returns null without reading toComputer.
			e.printStackTrace();
			return null;
		}

		PIThreadCommand response = readFromTile();
		return new Object[] { readItemList( response ) };
	}

	private Object[] localItems(IComputerAccess computer, Object[] arguments) {
		PIThreadCommand cmd = new PIThreadCommand();
		cmd.Packet = PIThreadCommand.PACKETS.localItems;

		postToTile( cmd );

		try {
			waitForReply();
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}

		PIThreadCommand response = readFromTile();
		return new Object[] { readItemList( response ) };

	}

	private Object[] storeItem(IComputerAccess computer, Object[] arguments) {
		PIThreadCommand cmd = new PIThreadCommand();
		// The peripheral name storeItem maps to the putItem packet, and its reply is read as an
		// item count.
		cmd.Packet = PIThreadCommand.PACKETS.putItem;

		postToTile( cmd );

		try {
			waitForReply();
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}

		PIThreadCommand response = readFromTile();
		return new Object[] { readItemCount( response ) };
	}

	private Object[] pullItem(IComputerAccess computer, Object[] arguments) {
		PIThreadCommand cmd = new PIThreadCommand();
		cmd.Packet = PIThreadCommand.PACKETS.pullItem;

		postToTile( cmd );

		try {
			waitForReply();
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}

		PIThreadCommand response = readFromTile();
		return new Object[] { readItemCount( response ) };
	}

	@Override
	public boolean canAttachToSide(int side) {
		return true;
	}

	@Override
	public void attach(IComputerAccess computer) {

	}

	@Override
	public void detach(IComputerAccess computer) {

	}

	@Override
	public int getPowerDrainPerTick() {
		return 1;
	}

}
