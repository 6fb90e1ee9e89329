package alsavio.core.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * A text file kept as a list of lines, one entry per line. Blank lines and lines starting with "//"
 * are comments that readFile skips.
 */
public class ReadableSaveFile
{
	public File file;
	private String path;
	private String name;
	private ArrayList<String> lines = new ArrayList<String>();

	public ReadableSaveFile(String path, String name)
	{
		this.path = path;
		this.setName(name);
	}

	public void add(String line)
	{
		lines.add(line);
	}

	public String get(int index)
	{
		return lines.get(index);
	}

	public int size()
	{
		return lines.size();
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Renames the file this object reads and writes, in the same folder.
	 */
	public void setName(String name)
	{
		this.name = name;
		this.file = new File(path, name);
	}

	/**
	 * Replaces the entries with the file's; a missing file leaves none.
	 */
	public void readFile()
	{
		lines.clear();
		if (!file.exists())
		return;
		try
		{
			BufferedReader in = new BufferedReader(new FileReader(file));
			for (String line = in.readLine(); line != null; line = in.readLine())
			{
				if (!line.trim().isEmpty() && !line.startsWith("//"))
				lines.add(line);
			}
			in.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void writeFile()
	{
		try
		{
			file.getParentFile().mkdirs();
			PrintWriter out = new PrintWriter(new FileWriter(file));
			for (String line : lines)
			{
				out.println(line);
			}
			out.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes the entries only when the file does not exist yet.
	 */
	public void createNewFile()
	{
		if (!file.exists())
		writeFile();
	}
}
