/*
 * Holds one named set of allowed and denied permission strings plus the names of groups it
 * inherits from, and serves both player and group entries. It reads and writes a line format:
 * "@group name" lines, "!"-prefixed denials, and every other line as an allow. hasPermission
 * checks denials first, so a deny found here or in any reachable group beats every allow;
 * otherwise an allow here or in a group grants it. Groups are looked up by name through
 * ServerProxy, and the checking flag stops cyclic group references from recursing without end.
 */
package alsavio.permission.tool;

import alsavio.core.io.ReadableSaveFile;
import alsavio.core.tool.Alsavio;
import alsavio.permission.ServerProxy;

import java.util.ArrayList;

public class Permission
{
	public ArrayList<String> allow = new ArrayList<String>();
	public ArrayList<String> deny = new ArrayList<String>();
	public ArrayList<String> groups = new ArrayList<String>();
	public String name = "unnamed";
	// Set while this permission's groups are being checked, so a loop of groups is walked once.
	private boolean checking;

	public Permission()
	{
	}

	public Permission(String name)
	{
		this.name = name;
	}

	/**
	 * Each null argument keeps its default, and each non-null list is stored as the same object
	 * passed in.
	 */
	public Permission(String name, ArrayList<String> allow, ArrayList<String> deny, ArrayList<String> groups)
	{
		if (name != null)
		this.name = name;
		if (allow != null)
		this.allow = allow;
		if (deny != null)
		this.deny = deny;
		if (groups != null)
		this.groups = groups;
	}

	public Permission(ReadableSaveFile saveFile)
	{
		saveFile.readFile();
		// The name is the file name without its "player_"/"group_" prefix and ".txt" extension
		String tempName = saveFile.getName();
		tempName = Alsavio.replaceString(tempName, "player_", "");
		tempName = Alsavio.replaceString(tempName, "group_", "");
		tempName = Alsavio.replaceString(tempName, ".txt", "");
		this.name = tempName;
		for (int i = 0; i < saveFile.size(); i++)
		{
			String line = saveFile.get(i);
			// The "@group" test ignores case and takes the second word, so "@GROUP mod" adds "mod"
			// while a bare "@group" adds nothing; "!build" denies "build".
			if (line.toLowerCase().startsWith("@group"))
			{
				String[] words = line.split(" ");
				if (words.length > 1)
				this.groups.add(words[1]);
			} else if (line.startsWith("!"))
			this.deny.add(line.substring(1));
			else
			this.allow.add(line);
		}
	}

	public ReadableSaveFile save()
	{
		// The file name comes from name alone, so "admin" gives "admin.txt".
		ReadableSaveFile save = new ReadableSaveFile(ServerProxy.savePath, name + ".txt");
		for (String group : this.groups)
		{
			save.add("@group " + group);
		}
		for (String allowed : this.allow)
		{
			save.add(allowed);
		}
		for (String denied : this.deny)
		{
			save.add("!" + denied);
		}
		return save;
	}

	public boolean addPermission(String permission)
	{
		// A leading "!" targets the deny list with the "!" stripped; a duplicate returns false and
		// leaves the list unchanged.
		if (permission.startsWith("!"))
		{
			String denied = permission.substring(1);
			if (deny.contains(denied))
			return false;
			deny.add(denied);
			return true;
		}
		if (allow.contains(permission))
		return false;
		allow.add(permission);
		return true;
	}

	public boolean delPermission(String permission)
	{
		// Mirrors addPermission, returning false when the entry is absent.
		if (permission.startsWith("!"))
		{
			String denied = permission.substring(1);
			if (!deny.contains(denied))
			return false;
			deny.remove(denied);
			return true;
		}
		if (!allow.contains(permission))
		return false;
		allow.remove(permission);
		return true;
	}

	public boolean addGroup(String group)
	{
		if (groups.contains(group))
		return false;
		groups.add(group);
		return true;
	}

	public boolean delGroup(String group)
	{
		if (!groups.contains(group))
		return false;
		groups.remove(group);
		return true;
	}

	/**
	 * Denial is checked before any allow. For example, a player who allows "kill" but belongs to a
	 * group that denies "kill" gets false.
	 */
	public boolean hasPermission(String permission)
	{
		if (denys(permission))
		return false;
		boolean answer = false;
		for (String allowed : this.allow)
		{
			if (allowed.equals(permission))
			answer = true;
		}
		// The flag is cleared once this entry's groups are walked, so later checks can visit this
		// entry again.
		checking = true;
		for (String group : this.groups)
		{
			// Group names with no known group, and groups already being checked, are skipped.
			Permission groupPermission = ServerProxy.getGroupPermission(group);
			if (groupPermission == null || groupPermission.checking)
			continue;
			if (groupPermission.hasPermission(permission))
			answer = true;
		}
		checking = false;
		return answer;
	}

	private boolean denys(String permission)
	{
		boolean answer = false;
		for (String denied : this.deny)
		{
			if (denied.equals(permission))
			answer = true;
		}
		// The walk follows the same skip rules as hasPermission, so a deny in any reachable group
		// counts.
		checking = true;
		for (String group : this.groups)
		{
			Permission groupPermission = ServerProxy.getGroupPermission(group);
			if (groupPermission == null || groupPermission.checking)
			continue;
			if (groupPermission.denys(permission))
			answer = true;
		}
		checking = false;
		return answer;
	}

	/**
	 * Equality compares names only, ignoring the lists.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof Permission)
		{
			Permission other = (Permission) obj;
			if (other.name.equals(name))
			return true;
		}
		return false;
	}
}
