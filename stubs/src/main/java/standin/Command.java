// Stand-in for Minecraft 1.4.7's server command, written from the project's calls.
package standin;

import unnamed.aa;

public interface Command
{
	//the command's name
	String c();

	//runs the command
	void b(aa sender, String[] args);
}
