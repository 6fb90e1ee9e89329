// Stand-in for Minecraft 1.4.7's compressed NBT codec, written from the project's calls: a compound to
// gzipped bytes and back, each value tagged with its kind.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Entries go out as a kind byte, a name and a value, then a closing zero byte, with no header;
 * Minecraft instead writes the whole compound as a named root tag, so files from the two differ.
 */
public class ca
{
	public static byte[] a(bq tag) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
		write(tag, out);
		out.close();
		return bytes.toByteArray();
	}

	public static bq a(byte[] data) throws IOException
	{
		DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(data)));
		try
		{
			return read(in);
		}
		finally
		{
			in.close();
		}
	}

	static void write(bq tag, DataOutputStream out) throws IOException
	{
		for (Iterator it = tag.values.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry e = (Map.Entry) it.next();
			Object v = e.getValue();
			if (v instanceof Byte)
				out.writeByte(1);
			else if (v instanceof Integer)
				out.writeByte(3);
			else if (v instanceof String)
				out.writeByte(8);
			else
				out.writeByte(10);
			out.writeUTF((String) e.getKey());
			if (v instanceof Byte)
				out.writeByte(((Byte) v).byteValue());
			else if (v instanceof Integer)
				out.writeInt(((Integer) v).intValue());
			else if (v instanceof String)
				out.writeUTF((String) v);
			else
				write((bq) v, out);
		}
		out.writeByte(0);
	}

	static bq read(DataInputStream in) throws IOException
	{
		bq tag = new bq();
		for (int kind = in.readByte(); kind != 0; kind = in.readByte())
		{
			String name = in.readUTF();
			if (kind == 1)
				tag.a(name, in.readByte());
			else if (kind == 3)
				tag.a(name, in.readInt());
			else if (kind == 8)
				tag.a(name, in.readUTF());
			else if (kind == 10)
				tag.a(name, read(in));
			else
				throw new IOException("unknown tag kind " + kind);
		}
		return tag;
	}
}
