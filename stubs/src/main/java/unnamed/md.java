// Stand-in for Minecraft 1.4.7's living entity, written from the project's calls.
package unnamed;

public class md extends lq
{
	//yaw
	public float z;
}
