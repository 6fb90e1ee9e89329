package alsavio.core.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one object in a file through Java serialization.
 */
public class ObjectSaveFile
{
	public Object data;
	public File file;

	public ObjectSaveFile(String path, String name, Object data)
	{
		this.file = new File(path, name);
		this.data = data;
	}

	/**
	 * Replaces data with the file's object; a missing file leaves data as it is.
	 */
	public void readFile()
	{
		if (!file.exists())
		return;
		try
		{
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			data = in.readObject();
			in.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void writeFile()
	{
		try
		{
			file.getParentFile().mkdirs();
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(data);
			out.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
