package alsavio.core.tool;

import standin.Command;
import standin.Server;

import unnamed.aa;
import unnamed.iq;

/**
 * A server command named name. A command either handles every sender in b, or only players in
 * processPlayer.
 */
public class CommandBase implements Command
{
	public String name;
	public String tip;

	public void register()
	{
		Server.registerCommand(this);
	}

	@Override
	public String c()
	{
		return name;
	}

	@Override
	public void b(aa sender, String[] args)
	{
		if (sender instanceof iq)
		processPlayer((iq) sender, args);
		else
		sender.a("§4Only players can use /" + name + ".");
	}

	public void processPlayer(iq player, String[] args)
	{
	}
}
