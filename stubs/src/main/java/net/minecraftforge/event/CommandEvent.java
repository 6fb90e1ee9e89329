// Stand-in for Forge's command event, written from the project's calls: posted before a command runs; a
// cancelled command does not run.
package net.minecraftforge.event;

import standin.Command;

import unnamed.aa;

public class CommandEvent extends Event
{
	public final Command command;
	public final aa sender;

	public CommandEvent(Command command, aa sender)
	{
		this.command = command;
		this.sender = sender;
	}
}
