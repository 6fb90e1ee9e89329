/*
 * Coloured ME cable tile. Rendering, collision boxes and the selection box all depend on
 * connectsTo, called for each of the six neighbours. connectsTo rejects a directional tile that
 * refuses the facing side, requires equal colour when the neighbour is coloured, and otherwise
 * accepts any TileME. ColorOffset is written to the tag under co as a byte and picks the core
 * texture.
 */
package appeng.me.tile;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngMultiBlock;
import appeng.util.ICustomCollision;

import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.amq;
import unnamed.any;
import unnamed.aoe;
import unnamed.bbb;
import unnamed.bq;
import unnamed.lq;
import unnamed.yc;
import unnamed.ym;

public class TileCable extends TileME implements IGridTileEntity, ICustomCollision, IColoredMETile {

	/**
	 * 0 selects texture 20; a positive offset n selects 15+16*n, e.g. 1 gives 31. It is cast to
	 * byte when saved.
	 */
	public int ColorOffset = 0;
	
	@Override
	public int getLightValue() {
		return 0;
	}
	@Override
	public int getLightOpacity() {
		return 1;
	}
	
	public TileCable() { ColorOffset = 0; }
	public TileCable( int colorOffset ) { ColorOffset = colorOffset; }
	
	public boolean connectsTo( ym world, int x, int y, int z )
	{
		any te = world.q(x, y, z );
		
		// Direction from this cable to the neighbour; the neighbour is asked about the opposite
		// side, the one facing this cable.
		ForgeDirection directionTo = this.getLocation().DirectionTo( new WorldCoord( x, y, z ) );
	
		if ( te instanceof IDirectionalMETile )
		{
			IDirectionalMETile dmet = (IDirectionalMETile) te;	
			if ( !dmet.canConnect( directionTo.getOpposite() ) )
				return false;
		}
	
		// Coloured tiles connect only on equal colour, so TileCables with offsets 0 and 3 stay
		// apart even though both are TileME.
		if ( te instanceof IColoredMETile )
		{
			IColoredMETile cmet = (IColoredMETile) te;
			return cmet.getColor() == getColor();
		}
		
		return te instanceof TileME;
	}
	
	/**
	 * Thickness is the half-width of each box, so 0.11 spans 0.39 to 0.61. pull moves each arm's
	 * inner end away from the centre. renderer.d takes the texture argument for the draw and is
	 * set to -1 afterwards.
	 */
	public void renderCableAt( double Thickness, ym world, int x, int y, int z, amq block, int modelId, bbb renderer, int texture, boolean center, double pull )
	{
		renderer.d = texture;
		if ( center )
		{
			renderer.a( 0.5-Thickness,0.5-Thickness,0.5-Thickness, 0.5+Thickness,0.5+Thickness,0.5+Thickness );
			renderer.q( block, x, y, z );
		}
		
		if ( connectsTo(world, x-1, y, z ) )
		{
			// The west arm runs from 0 to the core edge minus pull, e.g. 0.5-0.18-0.06 = 0.26 on
			// the outer pass.
			renderer.a( 0,0.5-Thickness,0.5-Thickness, 0.5-Thickness-pull,0.5+Thickness,0.5+Thickness );
			renderer.q( block, x, y, z );
		}
		if ( connectsTo(world, x+1, y, z ) )
		{
			renderer.a( 0.5+Thickness+pull,0.5-Thickness,0.5-Thickness, 1,0.5+Thickness,0.5+Thickness );
			renderer.q( block, x, y, z );
		}
		
		if ( connectsTo(world, x, y, z - 1 ) )
		{	
			renderer.a( 0.5-Thickness,0.5-Thickness,0, 0.5+Thickness,0.5+Thickness,0.5-Thickness-pull );
			renderer.q( block, x, y, z );
		}
		if ( connectsTo(world, x, y, z + 1 ) )
		{
			renderer.a( 0.5-Thickness,0.5-Thickness,0.5+Thickness+pull, 0.5+Thickness,0.5+Thickness,1 );
			renderer.q( block, x, y, z );
		}
		
		if ( connectsTo(world, x, y - 1, z ) )
		{
			renderer.a( 0.5-Thickness,0.0,0.5-Thickness, 0.5+Thickness,0.5-Thickness-pull,0.5+Thickness );
			renderer.q( block, x, y, z );
		}
		if ( connectsTo(world, x, y + 1, z ) )
		{
			renderer.a( 0.5-Thickness,0.5+Thickness+pull,0.5-Thickness, 0.5+Thickness,1,0.5+Thickness );
			renderer.q( block, x, y, z );
		}
		
		renderer.d = -1;
	}
	
	@Override
	public boolean renderWorldBlock(ym world, int x, int y, int z, amq block, int modelId, bbb renderer) {
		renderer.f = true;
		
		int cableColor = 20;
		if ( ColorOffset > 0 )
			cableColor = 15+16*ColorOffset;  
		
		// The inner pass draws the coloured core and arms at half-width 0.11. The outer pass at
		// 0.18 uses texture 17, skips the centre, and leaves a 0.06 gap beside the core.
		renderCableAt( 0.11, world, x, y, z, block, modelId, renderer, cableColor, true, 0.0 );
		renderCableAt( 0.18, world, x, y, z, block, modelId, renderer, 17, false, 0.06 );
	
		renderer.f = false;
		return true;
	}
	
	@Override
	public int getBlockTextureFromSide(int side) {
		return 17;
	}
	
	@Override
	public boolean isBlockNormalCube() {
		return false;
	}
	
	@Override
	public void a(bq tag) {
		super.a(tag);
		// Restores ColorOffset from the co entry that b writes.
		ColorOffset = tag.c("co");
	}
	
	@Override
	public void b(bq tag) {
		super.b(tag);
		tag.a( "co", (byte) ColorOffset );	
	}
	
	@Override
	public void addCollidingBlockToList( yc world, int x, int y, int z, aoe axisalignedbb, List arraylist, lq entity ) {
		// Collision uses a core cube from 0.32 to 0.68 plus, for each connected side, a box
		// stretched to that face. Each box is passed to blk.a and then to
		// configureCollidingBlockToList.
		float minPos = 0.32f;
		float maxPos = 0.68f;
		
		AppEngMultiBlock blk = (AppEngMultiBlock) q();	
		
		{
			blk.a(minPos,minPos,minPos, maxPos,maxPos,maxPos);
			blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
			
			if ( connectsTo(world, x-1, y, z ) )
			{
				blk.a(0,minPos,minPos, maxPos,maxPos,maxPos);
				blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
			}
			
			if ( connectsTo(world, x+1, y, z ) )
			{
				blk.a(minPos,minPos,minPos, 1,maxPos,maxPos);
				blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
			}			
			
			if ( connectsTo(world, x, y-1, z ) )
			{
				blk.a(minPos,0,minPos, maxPos,maxPos,maxPos);
				blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
			}
			
			if ( connectsTo(world, x, y+1, z ) )
			{
				blk.a(minPos,minPos,minPos, maxPos,1,maxPos);
				blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
			}

			if ( connectsTo(world, x, y, z-1 ) )
			{
				blk.a(minPos,minPos,0, maxPos,maxPos,maxPos);
				blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
			}	
			
			if ( connectsTo(world, x, y, z+1 ) )
			{
				blk.a(minPos,minPos,minPos, maxPos,maxPos,1);
				blk.configureCollidingBlockToList(world, x, y, z, axisalignedbb, arraylist, entity);
			}	
		}
		
		// After all per-side calls, the full 0 to 1 cube is passed to blk.a.
		blk.a( 0, 0, 0, 1, 1, 1 );
	}
	
	@Override
	public aoe getSelectedBoundingBoxFromPool(yc w, int x, int y, int z) 
	{
		// The selection box starts as a 0.25 to 0.75 cube, and each connected side pushes that
		// face to the block edge, e.g. neighbours west and east give x from 0 to 1.
		float thickness = 0.25f;
		float xminPos = 0.5f-thickness;
		float xmaxPos = 0.5f+thickness;
		float yminPos = 0.5f-thickness;
		float ymaxPos = 0.5f+thickness;
		float zminPos = 0.5f-thickness;
		float zmaxPos = 0.5f+thickness;
		
		if ( connectsTo(w, x-1, y, z ) )
			xminPos = 0.0f;
		
		if ( connectsTo(w, x+1, y, z ) )
			xmaxPos = 1.0f;
		
		if ( connectsTo(w, x, y-1, z ) )
			yminPos = 0.0f;		
		if ( connectsTo(w, x, y+1, z ) )
			ymaxPos = 1.0f;
		
		if ( connectsTo(w, x, y, z-1 ) )
			zminPos = 0.0f;		
		if ( connectsTo(w, x, y, z+1 ) )
			zmaxPos = 1.0f;
				
		return aoe.a( xminPos, yminPos, zminPos, xmaxPos, ymaxPos, zmaxPos );
	}
	
	@Override
	public void setColor(int offset) {
		ColorOffset = offset;
	}

	@Override
	public int getColor() {
		return ColorOffset;
	}	
}
