/*
 * Tile for one block of an assembler multiblock. It reruns TileAssembler.calculateMB on init and
 * on neighbour changes, and updateStatus stores the resulting cluster in ac. Whether ac is set
 * travels in the tile packet as one boolean, which the receiver keeps in complete. complete drives
 * the special rendering of heat vents and field walls. isComplete accepts either field.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IAssemblerMB;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IAssemblerCluster;
import appeng.common.AppEng;
import appeng.common.AppEngMultiBlock;
import appeng.common.AppEngSubBlock;
import appeng.common.IAppEngNetworkTile;
import appeng.me.crafting.AssemblerCluster;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.amq;
import unnamed.bbb;
import unnamed.ym;

public class TileAssemblerMB extends TileME implements IGridMachine, IAppEngNetworkTile, IAssemblerMB {
	
	/**
	 * Set only by handleTilePacket, to whether the sender's ac was non-null.
	 */
	public boolean complete;
	public AssemblerCluster ac;
	
	@Override
	public IAssemblerCluster getCluster() {
		return ac;
	}
	
	@Override
	public boolean isComplete() {
		return complete || ac != null;
	}

	@Override
	protected void init() {
		super.init();
		TileAssembler.calculateMB(this);
	}
	
	@Override
	public void onNeighborBlockChange() {
		TileAssembler.calculateMB(this);
	}
	
	@Override
	public int getPowerDrainPerTick() {
		// Field walls and heat vents drain 0; any other sub block drains 1 per tick while it has a
		// cluster, otherwise 0.
		AppEngMultiBlock block = (AppEngMultiBlock) q();
		AppEngSubBlock sb = (AppEngSubBlock) block.SubBlocks.get(p());
		if ( sb == AppEng.blkAssemblerFieldWall || sb == AppEng.blkHeatVent )
			return 0;
		
		return ac != null ? 1 : 0;
	}

	@Override
	public boolean renderWorldBlock(ym world, int x, int y, int z, amq block, int modelId, bbb renderer) 
	{
		AppEngSubBlock sb = (AppEngSubBlock) ((AppEngMultiBlock) block).SubBlocks.get(p());
		if ( complete )
		{
			if ( sb == AppEng.blkHeatVent )
			{
				block.a( 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f );
				renderer.d = 51;
				renderer.a( block );
				renderer.q( block, x, y, z );
				renderer.d = -1;
				return true;
			}
			
			if ( sb == AppEng.blkAssemblerFieldWall )
			{
				// A field wall chooses its rendering by the first axis, in X, Y, Z order, with
				// TileAssemblerMB on both sides; with none it falls through to the default
				// rendering.
				boolean XAxis = world.q(x+1, y, z ) instanceof TileAssemblerMB  &&
								world.q(x-1, y, z ) instanceof TileAssemblerMB;
				boolean YAxis = world.q(x, y+1, z ) instanceof TileAssemblerMB &&
						 		world.q(x, y-1, z ) instanceof TileAssemblerMB;
				boolean ZAxis = world.q(x, y, z+1 ) instanceof TileAssemblerMB &&
						 		world.q(x, y, z-1 ) instanceof TileAssemblerMB;
				
				if ( XAxis )
				{
					block.a( 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f );
					renderer.d = 36;
					renderer.a( block );
					renderer.q( block, x, y, z );
					renderer.d = -1;
					return true;
				}
				
				if ( YAxis )
				{
					// These renderer fields are set only around this draw and put back to 0
					// afterwards, so blocks drawn later do not inherit them.
					renderer.o = 1;
					renderer.n = 1;
					renderer.q = 1;
					renderer.p = 1;
					block.a( 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f );
					renderer.d = 36;
					renderer.a( block );
					renderer.q( block, x, y, z );
					renderer.d = -1;
					renderer.o = 0;
					renderer.n = 0;
					renderer.q = 0;
					renderer.p = 0;
					return true;
				}
				
				if ( ZAxis )
				{
					renderer.r = 1;
					renderer.s = 1;
					block.a( 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f );
					renderer.d = 36;
					renderer.a( block );
					renderer.q( block, x, y, z );
					renderer.d = -1;
					renderer.r = 0;
					renderer.s = 0;
					return true;
				}
			}
		}
		
		return super.renderWorldBlock(world, x, y, z, block, modelId, renderer);
	}
	
	@Override
	public int getBlockTextureFromSide(int side) {
		AppEngMultiBlock block = (AppEngMultiBlock) q();
		AppEngSubBlock sb = (AppEngSubBlock) block.SubBlocks.get(p());
		return sb.getBlockTextureFromSide( side );
	}
	
	@Override
	public void configureTilePacket(DataOutputStream data ) {
		try {
			// Only cluster membership is sent; the receiving side keeps it in complete.
			data.writeBoolean( ac != null );
		} catch (IOException e) { }
	}
	
	@Override
	public void handleTilePacket(DataInputStream stream) {
		try {
			complete = stream.readBoolean();
		} catch (IOException e) { }
	}

	@Override
	public void updateStatus(IAssemblerCluster _ac) {
		// markForUpdate runs only when membership flips, e.g. null to a cluster, not when one
		// cluster replaces another.
		boolean wasComplete = ac != null;
		ac = (AssemblerCluster) _ac;
		if ( wasComplete != (ac!=null) )
			markForUpdate();
	}
	
}
