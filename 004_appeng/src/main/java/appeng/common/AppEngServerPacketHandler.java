/*
 * Dispatches packets that clients send to the server. The first int of each payload picks a
 * branch, and that branch reads the rest of the stream. Most branches act on the object in the
 * sending player's bL field and check its type with instanceof before casting, so a packet meant
 * for one screen does nothing while another screen is open. Tile action and configuration packets
 * carry x, y, z and are honoured only when hasOpen shows that tile is the one behind the player's
 * AppEngContainer. Read errors end a branch quietly, and every length prefix goes through
 * readBytes.
 */
package appeng.common;

import appeng.api.TileRef;
import appeng.api.Util;
import appeng.api.WorldCoord;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.gui.AppEngContainer;
import appeng.gui.AppEngGuiHandler;
import appeng.me.IMENetworkContainer;
import appeng.me.container.ContainerAssembler;
import appeng.me.container.ContainerPatternEncoder;
import appeng.me.container.ContainerPreformatter;
import appeng.me.crafting.AssemblerCluster;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileCraftingTerminal;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.any;
import unnamed.bq;
import unnamed.ca;
import unnamed.ce;
import unnamed.di;
import unnamed.iq;
import unnamed.rq;
import unnamed.sr;
import unnamed.ur;

public final class AppEngServerPacketHandler extends AppEngPacketHandlerBase implements IPacketHandler {

	/**
	 * Reads exactly length bytes and checks the length before allocating. A negative length, or
	 * one larger than what the in-memory stream still holds, is rejected: for example, length 1000
	 * with 10 bytes left throws an IOException, and each caller's catch turns that into doing
	 * nothing.
	 */
	private static byte[] readBytes(DataInputStream stream, int length)
			throws IOException {
		if (length < 0 || length > stream.available())
			throw new IOException("Invalid data length: " + length);
		byte[] data = new byte[length];
		stream.readFully(data);
		return data;
	}

	/** Only the tile whose GUI the player has open takes actions and settings. */
	private static boolean hasOpen(iq player, any te) {
		return player.bL instanceof AppEngContainer && ((AppEngContainer) player.bL).getTile() == te;
	}

	@Override
	public void onPacketData(ce manager, di packet, Player player) {

		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(
				packet.c));
		int packetType = -1;

		try {
			// If even the type int cannot be read, the packet is dropped without a reply.
			packetType = stream.readInt();
		} catch (IOException e) {
			return;
		}

		// Steps the assembler screen to another assembler of the same cluster. The target index is
		// the current tile's index in Assemblers plus the signed int read from the stream.
		if (packetType == PACKET_CHANGE_MB) {
			try {
				iq pmp = (iq) player;
				rq c = pmp.bL;
				if (c != null && c instanceof ContainerAssembler) {
					ContainerAssembler container = (ContainerAssembler) c;
					TileAssembler ta = (TileAssembler) container.getTile();

					if (ta != null) {
						AssemblerCluster ac = (AssemblerCluster) ta.getCluster();
						int offset = -1;
						int index = 0;
						for (TileRef ref : ac.Assemblers) {
							if (ref.getTile() == ta)
								offset = index;
							index++;
						}

						offset += stream.readInt();

						// Wraps around at both ends. With 3 assemblers, index 0 plus -1 gives -1,
						// so index 2 is opened; index 2 plus 1 gives 3, so index 0 is opened.
						if (offset < 0)
							offset = ac.Assemblers.size() - 1;

						if (offset >= ac.Assemblers.size())
							offset = 0;

						TileAssembler nta = ac.getAssembler(offset);
						// Opens the assembler screen at the chosen assembler's l, m, n position.
						pmp.openGui(AppEng.myInstance, AppEngGuiHandler.GUI_ASSEMBLERMB, pmp.p,
								nta.l, nta.m, nta.n);
					}

				}
			} catch (Exception e) {
			}
		}

		// Generic tile action. After the coordinates, the rest of the stream is passed unread to
		// the tile's actionHandler, which matches the layout AppEngTile.sendAction writes.
		if (packetType == PACKET_ACTION_TILE) {
			try {
				iq pmp = (iq) player;

				int x = stream.readInt();
				int y = stream.readInt();
				int z = stream.readInt();

				any te = pmp.p.q(x, y, z);
				if (te != null && te instanceof AppEngTile && hasOpen(pmp, te)) {
					((AppEngTile) te).actionHandler(pmp, stream);
				}
			} catch (IOException e) {
			}
		}

		if (packetType == PACKET_CONFIGURE_TILE) {
			try {
				iq pmp = (iq) player;

				int x = stream.readInt();
				int y = stream.readInt();
				int z = stream.readInt();

				any te = pmp.p.q(x, y, z);
				if (te != null && te instanceof IConfigureableTile && hasOpen(pmp, te)) {
					// The payload after the coordinates is the name length, the value length, then
					// the name bytes and the value bytes, both decoded as UTF-8.
					int ln = stream.readInt();
					int lv = stream.readInt();

					byte bn[] = readBytes(stream, ln);
					byte bv[] = readBytes(stream, lv);

					String name = new String(bn, "UTF8");
					String value = new String(bv, "UTF8");

					IConfigureableTile ct = (IConfigureableTile) te;
					ct.setConfiguration(name, value);
					// This is the same world call that AppEngTile.markForUpdate makes on the
					// tile's coordinates.
					te.k.i(te.l, te.m, te.n);
				}
			} catch (IOException e) {
			}
		}

		// Crafting request. It holds an item count, then one length-prefixed blob per item, which
		// ca.a turns into a bq holding the size under "C" plus the index and the stack under "#"
		// plus the index.
		if (packetType == PACKET_REQUEST) {
			iq pmp = (iq) player;
			rq con = pmp.bL;

			if (con != null && con instanceof AppEngContainer) {
				try {
					// A zero or negative count runs no iterations.
					int Items = stream.readInt();

					for (int x = 0; x < Items; x++) {
						int byteDataLength = stream.readInt();
						byte[] byteData = readBytes(stream, byteDataLength);

						bq c = ca.a(byteData);

						int isSize = c.e("C" + x);
						ur is = ur.a(c.l("#" + x));
						// An entry whose stack cannot be built is skipped, and the remaining
						// entries are still processed.
						if (is == null)
							continue;
						is.a = isSize;

						any te = ((AppEngContainer) con).getTile();

						if (te instanceof IGridTileEntity) {
							IGridTileEntity tc = (IGridTileEntity) te;
							IGridInterface gi = tc.getGrid();
							if (gi != null) {
								WorldCoord wc = tc.getLocation();
								// Each accepted item sends its own request and reopens the return
								// screen, so two items reopen it twice. A TileCraftingTerminal
								// returns to the crafting terminal screen, and any other grid tile
								// returns to the plain terminal screen.
								gi.craftingRequest(is);
								if (tc instanceof TileCraftingTerminal) {
									pmp.openGui(AppEng.myInstance, AppEngGuiHandler.GUI_CRAFTING_TERMINAL_RETURN,
											pmp.p, wc.x, wc.y, wc.z);
								} else {
									pmp.openGui(AppEng.myInstance, AppEngGuiHandler.GUI_TERMINAL_RETURN,
											pmp.p, wc.x, wc.y, wc.z);
								}
								gi.addViewingPlayer(pmp);
							}
						}
					}
				} catch (IOException e) {

				} catch (AppEngTileMissingException err) {

				}
			}
		}

		if (packetType == PACKET_CLICK_CRAFTME) {
			iq pmp = (iq) player;
			rq c = pmp.bL;

			// The container receives the whole packet rather than this partly read stream.
			if (c != null && c instanceof AppEngContainer) {
				((AppEngContainer) c).handleCraftPacket(pmp, packet);
			}
		}

		if (packetType == PACKET_CLICK_SLOTCRAFT) {
			iq pmp = (iq) player;
			rq c = pmp.bL;

			if (c != null && c instanceof AppEngContainer) {
				((AppEngContainer) c).handleSlotCraftPacket(packet);

				// After the click, the c() of every entry in the container's c list is gathered in
				// list order and passed with the container to the player's a. The ME slot branch
				// below does the same.
				List<ur> stacks = new ArrayList<ur>();
				for (int i = 0; i < pmp.bL.c.size(); i++) {
					stacks.add(((sr) pmp.bL.c.get(i))
							.c());
				}
				pmp.a(pmp.bL, stacks);
			}
		}

		if (packetType == PACKET_CLICK_SLOTME) {
			iq pmp = (iq) player;
			rq c = pmp.bL;

			if (c != null && c instanceof AppEngContainer) {
				((AppEngContainer) c).handleSlotMEPacket(packet);

				List<ur> stacks = new ArrayList<ur>();
				for (int i = 0; i < pmp.bL.c.size(); i++) {
					stacks.add(((sr) pmp.bL.c.get(i))
							.c());
				}
				pmp.a(pmp.bL, stacks);
			}
		}

		if (packetType == PACKET_NMEIINV) {
			iq pmp = (iq) player;
			rq c = pmp.bL;

			// Replies only to the sender, with the data packet of the container's network
			// inventory.
			if (c != null && c instanceof IMENetworkContainer) {
				PacketDispatcher.sendPacketToPlayer(((IMENetworkContainer) c)
						.GetNetworkIME().getDataPacket(), player);
			}
		}

		if (packetType == PACKET_ENCODE_PREFORMATTER) {
			try {
				iq p = (iq) player;
				if (p.bL instanceof ContainerPreformatter) {
					ContainerPreformatter c = (ContainerPreformatter) p.bL;
					ur cell = c.tileEntity.cellinv.a(0);

					// The name is read before the cell check, so a bad length aborts both paths.
					int size = stream.readInt();
					byte n[] = readBytes(stream, size);

					String name = new String(n, "UTF-8");

					// When a cell is present, it receives the types inventory's available items
					// and the name, then the cell slot's d() runs and the cell stack is passed to
					// p.a for slot 0.
					if (cell != null) {
						IMEInventory sc = Util.getCell(cell);

						if (sc != null) {
							sc.setPreformattedItems(c.tileEntity.types
									.getIMEI().getAvailableItems(
											new ArrayList<ur>()));
							sc.setName(name);
							c.tileEntity.cellinv.d();
							p.a(c, 0, cell);

						}
					} else {
						// When no cell is present, every types slot up to k_() is cleared and the
						// client view is refreshed, so the same packet also works as a reset.
						for (int x = 0; x < c.tileEntity.types
								.k_(); x++)
							c.tileEntity.types.a(x, null);

						c.updateClient();
					}
				}
			} catch (Exception e) {

			}

			return;
		}

		if (packetType == PACKET_ENCODE_ASSEMBLER) {
			try {
				iq p = (iq) player;
				if (p.bL instanceof ContainerPatternEncoder) {
					ContainerPatternEncoder c = (ContainerPatternEncoder) p.bL;

					// Encoding runs only if the pattern slot holds an item that
					// Util.getAssemblerPattern accepts.
					ur pattern = c.patternInput.a(0);
					if (pattern != null) {
						IAssemblerPattern ap = Util.getAssemblerPattern(pattern);
						if (ap != null) {
							ur cm[] = new ur[9];

							// The nine craft matrix slots are copied in index order 0 to 8.
							cm[0] = c.craftMatrix.a(0);
							cm[1] = c.craftMatrix.a(1);
							cm[2] = c.craftMatrix.a(2);
							cm[3] = c.craftMatrix.a(3);
							cm[4] = c.craftMatrix.a(4);
							cm[5] = c.craftMatrix.a(5);
							cm[6] = c.craftMatrix.a(6);
							cm[7] = c.craftMatrix.a(7);
							cm[8] = c.craftMatrix.a(8);

							ap.encodePattern(cm, c.craftResult
									.a(0));

							// Only a successful encode sets the stack's b to the index of
							// encodedAsemblerPattern in SubItems. The stack is passed to p.a
							// either way.
							if (ap.isEncoded())
								pattern.b(AppEngMultiItem.SubItems
										.indexOf(AppEngMultiItem.encodedAsemblerPattern));

							p.a(c, 0, pattern);
						}
					}
				}
			} catch (Exception e) {

			}

			return;
		}

	}

}
