// Stand-in for Minecraft 1.4.7's command sender, written from the project's calls.
package unnamed;

public interface aa
{
	//sends a reply to the sender
	void a(String message);

	//the sender's name
	String c_();
}
