package appeng.tech1.block;

import appeng.common.AppEngSubBlock;
import appeng.common.AppEngWorldBlock;

/**
 * Quartz ore, the world block's sub-block 0 that AppEng.generate spreads in veins.
 */
public class BlockQuartz extends AppEngSubBlock
{

	public BlockQuartz(AppEngWorldBlock wb)
	{
		super( wb );
		name = "Quartz Ore";
	}

	@Override
	public int getBlockTextureFromSide(int side)
	{
		return 7;
	}
}
