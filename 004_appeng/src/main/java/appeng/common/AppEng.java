/*
 * Acts as the mod's entry point for the Forge Mod Loader, which runs preInit, then load, then
 * postInit. preInit reads the configuration and may start a version-check thread. load creates and
 * registers the blocks, items, tile entities, handlers and renderer, then copies them into the
 * static Blocks and Items API fields. postInit builds crafting, grinder and smelting recipes and
 * tries each optional integration proxy. Later phases read the public statics that earlier phases
 * set, so most state here is shared through those statics. The class is also the world generator
 * that scatters quartz ore in each chunk, and it offers a few static helpers for other code.
 */
package appeng.common;

import appeng.api.Blocks;
import appeng.api.IGrinderRecipeManager;
import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.api.WorldCoord;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.gui.AppEngGuiHandler;
import appeng.me.MEInventoryUtil;
import appeng.me.block.BlockAssembler;
import appeng.me.block.BlockAssemblerFieldWall;
import appeng.me.block.BlockCable;
import appeng.me.block.BlockChest;
import appeng.me.block.BlockController;
import appeng.me.block.BlockCraftingAccelerator;
import appeng.me.block.BlockCraftingTerminal;
import appeng.me.block.BlockDarkCable;
import appeng.me.block.BlockDrive;
import appeng.me.block.BlockHeatVent;
import appeng.me.block.BlockInputCable;
import appeng.me.block.BlockInterface;
import appeng.me.block.BlockLevelEmitter;
import appeng.me.block.BlockOutputCable;
import appeng.me.block.BlockPatternEncoder;
import appeng.me.block.BlockPreformatter;
import appeng.me.block.BlockProgramableInterface;
import appeng.me.block.BlockStorageBus;
import appeng.me.block.BlockTerminal;
import appeng.me.block.BlockWireless;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileAssemblerMB;
import appeng.me.tile.TileCable;
import appeng.me.tile.TileChest;
import appeng.me.tile.TileController;
import appeng.me.tile.TileCraftingTerminal;
import appeng.me.tile.TileDarkCable;
import appeng.me.tile.TileDrive;
import appeng.me.tile.TileInputCable;
import appeng.me.tile.TileInterface;
import appeng.me.tile.TileLevelEmitter;
import appeng.me.tile.TileOutputCable;
import appeng.me.tile.TilePatternEncoder;
import appeng.me.tile.TilePreformatter;
import appeng.me.tile.TileStorageBus;
import appeng.me.tile.TileTerminal;
import appeng.me.tile.TileWireless;
import appeng.proxy.IProxyBC;
import appeng.proxy.IProxyCC;
import appeng.proxy.IProxyFactorization;
import appeng.proxy.IProxyIC2;
import appeng.proxy.IProxyLP;
import appeng.proxy.IProxyTE;
import appeng.proxy.ProxyBC;
import appeng.proxy.ProxyCC;
import appeng.proxy.ProxyFactorization;
import appeng.proxy.ProxyIC2;
import appeng.proxy.ProxyLP;
import appeng.proxy.ProxyTE;
import appeng.tech1.block.BlockGrinder;
import appeng.tech1.block.BlockPhantom;
import appeng.tech1.block.BlockQuartz;
import appeng.tech1.tile.TileGrinder;
import appeng.tech1.tile.TilePhantom;
import appeng.tools.toolEntropyAccelerator;
import appeng.tools.toolQuartzAxe;
import appeng.tools.toolQuartzHoe;
import appeng.tools.toolQuartzPick;
import appeng.tools.toolQuartzShovel;
import appeng.tools.toolQuartzSword;
import appeng.tools.toolVibrationCatalyst;
import appeng.util.Platform;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;

import java.util.Random;

import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import unnamed.aby;
import unnamed.amq;
import unnamed.up;
import unnamed.ur;
import unnamed.wj;
import unnamed.wn;
import unnamed.yc;
import unnamed.zw;

/**
 * Client and server must both have the mod, and both sides use the one channel name, each with its
 * own packet handler class.
 */
@Mod( modid = "AppliedEnergistics", name = "Applied Energistics", version = "rv.5.c" )
@NetworkMod( clientSideRequired = true, serverSideRequired = true, clientPacketHandlerSpec = @NetworkMod.SidedPacketHandler( channels = { "AX2AppEng.net" }, packetHandler = AppEngClientPacketHandler.class ), serverPacketHandlerSpec = @NetworkMod.SidedPacketHandler( channels = { "AX2AppEng.net" }, packetHandler = AppEngServerPacketHandler.class ) )
public class AppEng implements IWorldGenerator
{

	// config.
	public static AppEngConfiguration config;
	// Set in preInit and through setCurrentVersion, and read back through getCurrentVersion.
	public static String currentVersion;
	// Stays null when the version checker is turned off in the configuration.
	public static Thread vc;

	// my instance...
	public AppEng() {
		// The static initializer that sets myInstance to null runs when the class loads, before
		// any constructor, so it never undoes this assignment.
		myInstance = this;
	}

	public static AppEng myInstance = null;
	// Set in postInit, and true only when the BuildCraft chipset and gear fields were read without
	// error; it also seeds whether a power source is assumed.
	public static boolean buildCraftMode = false;

	// Items
	public static toolQuartzAxe itemToolQuartzAxe;
	public static toolQuartzHoe itemToolQuartzHoe;
	public static toolQuartzSword itemToolQuartzSword;
	public static toolQuartzShovel itemToolQuartzShovel;
	public static toolQuartzPick itemToolQuartzPick;
	public static toolEntropyAccelerator toolEntropyAcceleratorItem;
	public static toolVibrationCatalyst toolVibrationCatalystItem;
	public static AppEngMaterials itemMaterials;
	public static AppEngMultiItem itemMulti;

	// Block Collections
	public static AppEngWorldBlock blockWorld;
	public static AppEngMultiBlock blockMultiA;
	public static AppEngMultiBlock blockMultiB;

	// actual blocks.
	public static BlockQuartz blkQuartz;
	public static BlockGrinder blkGrinder;
	public static BlockCable blkCable;
	// Six slots, one for each cable color after color 0; load stores color index x at slot x-1.
	public static BlockCable blkCable_Colored[] = new BlockCable[6];
	public static BlockAssembler blkAssembler;
	public static BlockController blkController;
	public static BlockDrive blkDrive;
	public static BlockPatternEncoder blkPatternEncoder;
	public static BlockWireless blkWireless;
	public static BlockTerminal blkTerminal;
	public static BlockChest blkChest;
	public static BlockInterface blkInterface;
	public static BlockPreformatter blkPreformatter;
	public static BlockOutputCable blkOutputCable;
	public static BlockInputCable blkInputCable;
	public static BlockPhantom blkPhantom;
	public static BlockCraftingTerminal blkCraftingTerminal;
	public static BlockLevelEmitter blkLevelEmitter;
	public static BlockCraftingAccelerator blkCraftingAccelerator;
	public static BlockHeatVent blkHeatVent;
	public static BlockAssemblerFieldWall blkAssemblerFieldWall;
	public static BlockDarkCable blkDarkCable;
	private static BlockProgramableInterface blkProgramableInterface;
	private static BlockStorageBus blkStorageBus;

	// Other...
	public static AppEngGuiHandler guiHandler;
	public static AppEngBlockRenderer AppEngRenderer;
	// Null until load runs; getGrinderRecipeManage hands out this same object.
	public static AppEngRecipeManager GrinderRecipes;

	// Proxys
	public static IProxyIC2 IC2Proxy;
	// Each proxy field, IC2Proxy included, stays null when its constructor failed in postInit, and
	// the mod then carries on without that integration.
	public static IProxyTE TEProxy;
	public static IProxyBC BCProxy;
	public static IProxyCC CCProxy;
	public static IProxyLP LPProxy;
	public static IProxyFactorization FactorizationProxy;

	/**
	 * API Functions
	 */
	static public IMEInventoryUtil getIMEInventoryUtil(IMEInventory mei)
	{
		// Builds a new wrapper around the given inventory on every call; nothing is cached.
		return new MEInventoryUtil( mei );
	}

	static public IGrinderRecipeManager getGrinderRecipeManage()
	{
		// Returns null if called before load has created the manager.
		return GrinderRecipes;
	}

	static public void updateGridAt(yc w, int x, int y, int z)
	{
		// Only the server side queues anything, so a client call does nothing; the world and a
		// WorldCoord of the position go into the shared MEGridEvents.requests collection instead
		// of being handled inline.
		if ( Platform.isServer() )
			MEGridEvents.requests.add( new MEUpdateRequest( w, new WorldCoord( x, y, z ) ) );
	}

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		// Must come first, since log, load, postInit and generate all read config.
		config = new AppEngConfiguration( event.getSuggestedConfigurationFile() );
		currentVersion = "rv.5.c";

		// With the checker off, vc stays null and no extra thread runs.
		if ( config.enableVersionChecker )
		{
			vc = new Thread( new VersionChecker() );
			// it loops for as long as the game runs, so it must not keep the game from exiting.
			vc.setDaemon( true );
			vc.start();
		}
	}

	public static void log(String msg)
	{
		// Throws a NullPointerException if called before preInit has set config; messages that
		// pass go out at severe level whatever their content.
		if ( config.allowLogging )
			FMLLog.severe( "[AppEng] " + msg );
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		// Logs without checking allowLogging, unlike log.
		FMLLog.severe( "[AppEng] Starting Applied Energistics" );

		// Created before anything else in load, so the grinder recipes added in postInit and API
		// callers have a target.
		GrinderRecipes = new AppEngRecipeManager();

		// items..
		Items.toolEntropyAccelerator = new ur( toolEntropyAcceleratorItem = new toolEntropyAccelerator( config.toolEntropyAccelerator ) );
		Items.toolVibrationCatalyst = new ur( toolVibrationCatalystItem = new toolVibrationCatalyst( config.toolVibrationCatalyst ) );
		itemMaterials = new AppEngMaterials( config.itemMaterial );
		itemMulti = new AppEngMultiItem( config.itemMulti );

		// wrapped blocks.
		AppEng.blockMultiA = new AppEngMultiBlock( config.blockMulti );
		blockMultiB = new AppEngMultiBlock( config.blockMulti2 );
		blockWorld = new AppEngWorldBlock( config.blockWorld );

		GameRegistry.registerBlock( AppEng.blockMultiA, AppEngMultiItemBlock.class, "MultiBlock1" );
		GameRegistry.registerBlock( blockMultiB, AppEngMultiItemBlock.class, "MultiBlock2" );
		GameRegistry.registerBlock( blockWorld, AppEngWorldItemBlock.class, "WorldBlock" );

		// sub blocks..
		AppEng.blockMultiA.addSubBlock( blkCable = new BlockCable( AppEng.blockMultiA, 0 ) );
		AppEng.blockMultiA.addSubBlock( blkAssembler = new BlockAssembler( AppEng.blockMultiA ) );
		AppEng.blockMultiA.addSubBlock( blkController = new BlockController( AppEng.blockMultiA ) );
		AppEng.blockMultiA.addSubBlock( blkDrive = new BlockDrive( AppEng.blockMultiA ) );
		AppEng.blockMultiA.addSubBlock( blkPatternEncoder = new BlockPatternEncoder( AppEng.blockMultiA ) );
		AppEng.blockMultiA.addSubBlock( blkWireless = new BlockWireless( AppEng.blockMultiA ) );
		AppEng.blockMultiA.addSubBlock( blkTerminal = new BlockTerminal( AppEng.blockMultiA ) );
		AppEng.blockMultiA.addSubBlock( blkChest = new BlockChest( AppEng.blockMultiA ) );
		AppEng.blockMultiA.addSubBlock( blkInterface = new BlockInterface( AppEng.blockMultiA ) );
		AppEng.blockMultiA.addSubBlock( blkPreformatter = new BlockPreformatter( AppEng.blockMultiA ) );

		// Writes slot x-1 for x from 1 to Colors.length-1, so Colors.length must be 7 to fill the
		// six slots exactly; for example, with seven colors x runs 1 to 6 and fills slots 0 to 5.
		// A larger length overruns the array, and a smaller one leaves nulls that later loops call
		// methods on.
		for (int x = 1; x < BlockCable.Colors.length; x++)
		{
			AppEng.blockMultiA.addSubBlock( AppEng.blkCable_Colored[x - 1] = new BlockCable( AppEng.blockMultiA, x ) );
		}

		blockMultiB.addSubBlock( blkOutputCable = new BlockOutputCable( blockMultiB ) );
		blockMultiB.addSubBlock( blkInputCable = new BlockInputCable( blockMultiB ) );

		blockMultiB.addSubBlock( blkPhantom = new BlockPhantom( blockMultiB ) );
		blockMultiB.addSubBlock( blkCraftingTerminal = new BlockCraftingTerminal( blockMultiB ) );
		blockMultiB.addSubBlock( blkLevelEmitter = new BlockLevelEmitter( blockMultiB ) );
		blockMultiB.addSubBlock( blkCraftingAccelerator = new BlockCraftingAccelerator( blockMultiB ) );
		blockMultiB.addSubBlock( blkHeatVent = new BlockHeatVent( blockMultiB ) );
		blockMultiB.addSubBlock( blkAssemblerFieldWall = new BlockAssemblerFieldWall( blockMultiB ) );
		blockMultiB.addSubBlock( blkDarkCable = new BlockDarkCable( blockMultiB ) );
		blockMultiB.addSubBlock( blkStorageBus = new BlockStorageBus( blockMultiB ) );

		blockWorld.addSubBlock( blkQuartz = new BlockQuartz( blockWorld ) );
		blockWorld.addSubBlock( blkGrinder = new BlockGrinder( blockWorld ) );

		// ME TileEntities
		GameRegistry.registerTileEntity( TileCable.class, "appeng.me.TileCable" );
		GameRegistry.registerTileEntity( TileChest.class, "appeng.me.TileChest" );
		GameRegistry.registerTileEntity( TileController.class, "appeng.me.TileController" );
		GameRegistry.registerTileEntity( TileAssembler.class, "appeng.me.TileAssembler" );
		GameRegistry.registerTileEntity( TileWireless.class, "appeng.me.TileWireless" );
		GameRegistry.registerTileEntity( TilePatternEncoder.class, "appeng.me.TilePatternEncoder" );
		GameRegistry.registerTileEntity( TileTerminal.class, "appeng.me.TileTerminal" );
		GameRegistry.registerTileEntity( TileDrive.class, "appeng.me.TileDrive" );
		GameRegistry.registerTileEntity( TileInterface.class, "appeng.me.TileInterface" );
		GameRegistry.registerTileEntity( TilePreformatter.class, "appeng.me.TilePreformatter" );
		GameRegistry.registerTileEntity( TileInputCable.class, "appeng.me.TileInputCable" );
		GameRegistry.registerTileEntity( TileOutputCable.class, "appeng.me.TileOutputCable" );
		GameRegistry.registerTileEntity( TileCraftingTerminal.class, "appeng.me.TileCraftingTerminal" );
		GameRegistry.registerTileEntity( TileLevelEmitter.class, "appeng.me.TileLevelEmitter" );
		GameRegistry.registerTileEntity( TileAssemblerMB.class, "appeng.me.TileAssemblerMB" );
		GameRegistry.registerTileEntity( TileDarkCable.class, "appeng.me.TileDarkCable" );
		GameRegistry.registerTileEntity( TileStorageBus.class, "appeng.me.TileStorageBus" );

		// T1 TileEntities
		GameRegistry.registerTileEntity( TileGrinder.class, "appeng.tech1.TileGrinder" );
		GameRegistry.registerTileEntity( TilePhantom.class, "appeng.tech1.TilePhantom" );

		guiHandler = new AppEngGuiHandler();

		// Passes this mod instance with the handler, so guiHandler must already exist.
		NetworkRegistry.instance().registerGuiHandler( this, guiHandler );

		// we need a custom renderer for our block collections, on a client only...
		if ( Platform.isClient() )
		{
			// The renderer is built only on the client, so a dedicated server never loads it.
			AppEngRenderer = new AppEngBlockRenderer();
			RenderingRegistry.registerBlockHandler( AppEngRenderer );
		}

		// Grid Event handler.
		MEGridEvents ge = new MEGridEvents();
		// One MEGridEvents object gets server ticks and also listens on the Forge event bus.
		TickRegistry.registerTickHandler( ge, Side.SERVER );
		MinecraftForge.EVENT_BUS.register( ge );

		// Connection Handler
		NetworkRegistry.instance().registerConnectionHandler( new AppEngConnectionHandler() );

		// Api Interface
		Items.toolQuartzAxe = new ur( itemToolQuartzAxe = new toolQuartzAxe( config.toolQuartzAxe ) );
		Items.toolQuartzHoe = new ur( itemToolQuartzHoe = new toolQuartzHoe( config.toolQuartzHoe ) );
		Items.toolQuartzShovel = new ur( itemToolQuartzShovel = new toolQuartzShovel( config.toolQuartzShovel ) );
		Items.toolQuartzPick = new ur( itemToolQuartzPick = new toolQuartzPick( config.toolQuartzPick ) );
		Items.toolQuartzSword = new ur( itemToolQuartzSword = new toolQuartzSword( config.toolQuartzSword ) );

		// Each Blocks API field comes from a sub-block created above; the ore dictionary entries
		// below and every recipe in postInit read these fields, so this step must come first.
		Blocks.blkQuartz = blkQuartz.getItemStack();
		Blocks.blkPhantom = blkPhantom.getItemStack();
		Blocks.blkAssembler = blkAssembler.getItemStack();
		Blocks.blkCable = blkCable.getItemStack();
		Blocks.blkController = blkController.getItemStack();
		Blocks.blkDrive = blkDrive.getItemStack();
		Blocks.blkPatternEncoder = blkPatternEncoder.getItemStack();
		Blocks.blkWireless = blkWireless.getItemStack();
		Blocks.blkTerminal = blkTerminal.getItemStack();
		Blocks.blkChest = blkChest.getItemStack();
		Blocks.blkInterface = blkInterface.getItemStack();
		Blocks.blkPreformatter = blkPreformatter.getItemStack();
		Blocks.blkGrinder = blkGrinder.getItemStack();
		Blocks.blkStorageBus = blkStorageBus.getItemStack();

		// Sized from blkCable_Colored and filled slot by slot, so every colored cable slot must be
		// non-null.
		Blocks.blkCable_Colored = new ur[blkCable_Colored.length];
		for (int x = 0; x < blkCable_Colored.length; x++)
			Blocks.blkCable_Colored[x] = blkCable_Colored[x].getItemStack();

		Blocks.blkInputCable = blkInputCable.getItemStack();
		Blocks.blkOutputCable = blkOutputCable.getItemStack();
		Blocks.blkCraftingTerminal = blkCraftingTerminal.getItemStack();
		Blocks.blkLevelEmitter = blkLevelEmitter.getItemStack();
		Blocks.blkCraftingAccelerator = blkCraftingAccelerator.getItemStack();
		Blocks.blkHeatVent = blkHeatVent.getItemStack();
		Blocks.blkAssemblerFieldWall = blkAssemblerFieldWall.getItemStack();
		Blocks.blkDarkCable = blkDarkCable.getItemStack();

		// Reads static fields on AppEngMultiItem, after itemMulti was constructed earlier in load.
		Items.itemCell1k = AppEngMultiItem.cell.getItemStack();
		Items.itemCell4k = AppEngMultiItem.cellArray.getItemStack();
		Items.itemCell16k = AppEngMultiItem.hdCellArray.getItemStack();
		Items.itemAssemblerPattern = AppEngMultiItem.assemblerPattern.getItemStack();
		Items.itemEncodedAsemblerPattern = AppEngMultiItem.encodedAsemblerPattern.getItemStack();
		Items.itemWirelessTerminal = AppEngMultiItem.wirelessTerminal.getItemStack();

		// world generator
		GameRegistry.registerWorldGenerator( this );

		// ore dictionary..
		OreDictionary.registerOre( "oreQuartz", Blocks.blkQuartz );
		// These names are what the ShapedOreRecipe entries in postInit match by string, for
		// example "ingotQuartz" and "dustQuartz"; postInit runs after load, so the names exist by
		// then.
		OreDictionary.registerOre( "ingotQuartz", Materials.matQuartz );
		OreDictionary.registerOre( "dustQuartz", Materials.matQuartzDust );
		OreDictionary.registerOre( "dustGold", Materials.matGoldDust );
		OreDictionary.registerOre( "dustIron", Materials.matIronDust );
		OreDictionary.registerOre( "dustWheat", Materials.matFlour );

		if ( Platform.isClient() )
		{
			// Texture preloading happens on the client only, where these textures are drawn.
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/mcontainer.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/crafting.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_preformatter.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_interface.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_term.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_craftingterm.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_chest.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_controller.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_upgrade.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_emitter.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_bus.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/states.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/grinder.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "gui/me_pattern_encoder.png" ) );

			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "block.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "item.png" ) );
			MinecraftForgeClient.preloadTexture( AppEngConfiguration.GfxPath( "material.png" ) );
		}
	}

	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent event)
	{
		// recipe stuff..
		ur GoldChip = null, DiamondChip = null, woodGear = null;

		// Looks up the BuildCraft classes and fields by reflection; any exception along the way,
		// from a missing class or a missing field, sends control to the fallback branch.
		try
		{
			Class BuildCraftCore = ReflectionHelper.getClass( Util.class.getClassLoader(), "buildcraft.BuildCraftCore" );
			Class BuildCraftSilicon = ReflectionHelper.getClass( Util.class.getClassLoader(), "buildcraft.BuildCraftSilicon" );

			up chipsetItem = (up) BuildCraftSilicon.getField( "redstoneChipset" ).get( BuildCraftSilicon );
			up woodenGearItem = (up) BuildCraftCore.getField( "woodenGearItem" ).get( BuildCraftCore );

			// Both chips come from the same chipset item and differ only in the third argument.
			GoldChip = new ur( chipsetItem, 1, 2 );
			DiamondChip = new ur( chipsetItem, 1, 3 );
			woodGear = new ur( woodenGearItem );

			// Reached only after all three values were built, so buildCraftMode is never true with
			// a chip missing.
			buildCraftMode = true;
			FMLLog.info( "Found Buildcraft Chipsets!" );
		}
		catch (Exception err)
		{
			// Fallback chips come from plain ur values, and the gear comes from Materials; a
			// recipe is added here so that this gear can be crafted, since the grinder recipe
			// needs it.
			GoldChip = new ur( up.p );
			DiamondChip = new ur( up.n );
			woodGear = Materials.matWoodenGear;
			GameRegistry.addRecipe( Materials.matWoodenGear, new Object[] { " S ", "S S", " S ", 'S', new ur( up.D ) } );
			buildCraftMode = false;
			FMLLog.info( "Could not find Buildcraft Chipsets, using ingots instead!" );
		}

		// Lets each colored cable be crafted back into the plain cable.
		for (int x = 0; x < blkCable_Colored.length; x++)
			GameRegistry.addShapelessRecipe( Blocks.blkCable, new Object[] { Blocks.blkCable_Colored[x] } );

		// DataValues[x] pairs with blkCable_Colored[x] in the loop below, so it needs at least as
		// many entries as that array, six here.
		int DataValues[] = { 0, 15, 3, 1, 11, 2 };

		GameRegistry.addRecipe( Materials.matCrank, new Object[] { "SSS", "  S", "  S", 'S', new ur( up.D ) } );

		// Added straight to the list from wn.a().b() as ShapedOreRecipe, so string keys such as
		// "ingotQuartz" match any item registered under that ore name; the GameRegistry.addRecipe
		// calls take only the given ingredients.
		wn.a().b().add(
				new ShapedOreRecipe( Items.toolQuartzShovel, " Q ", " S ", " S ", 'S', new ur( up.D ), 'Q', "ingotQuartz" ) );

		wn.a().b().add(
				new ShapedOreRecipe( Items.toolQuartzHoe, "QQ ", " S ", " S ", 'S', new ur( up.D ), 'Q', "ingotQuartz" ) );

		wn.a().b().add(
				new ShapedOreRecipe( Items.toolQuartzPick, "QQQ", " S ", " S ", 'S', new ur( up.D ), 'Q', "ingotQuartz" ) );

		wn.a().b().add(
				new ShapedOreRecipe( Items.toolQuartzAxe, "QQ ", "QS ", " S ", 'S', new ur( up.D ), 'Q', "ingotQuartz" ) );

		wn.a().b().add(
				new ShapedOreRecipe( Items.toolQuartzSword, " Q ", " Q ", " S ", 'S', new ur( up.D ), 'Q', "ingotQuartz" ) );

		// The G ingredient is whichever gear the BuildCraft lookup produced, so this recipe
		// differs between the two modes.
		wn.a().b().add(
				new ShapedOreRecipe( Blocks.blkGrinder, "SGS", "QSQ", "CQC", 'S', new ur( amq.w ), 'C', new ur( amq.z ), 'G', woodGear, 'Q', "dustQuartz" ) );

		for (int x = 0; x < blkCable_Colored.length; x++)
		{
			// Eight plain cables surround one ur built with DataValues[x] as its third argument,
			// giving the colored cable at slot x.
			GameRegistry.addRecipe( blkCable_Colored[x].getItemStack( 8 ), new Object[] { "CCC", "CDC", "CCC", 'C', Blocks.blkCable, 'D',
					new ur( up.aW, 1, DataValues[x] ) } );
		}

		// GoldChip fills the centre here, so this recipe, like each later one that uses a chip,
		// changes with buildCraftMode.
		wn.a().b().add(
				new ShapedOreRecipe( Materials.matConversionMatrix, "IQI", "RXR", "IQI", 'G', new ur( amq.P, 1 ), 'R', new ur( up.aC, 1 ), 'I', new ur( up.o, 1 ), 'X',
						GoldChip, 'Q', "ingotQuartz" ) );

		wn.a().b().add(
				new ShapedOreRecipe( Materials.matStorageCell, "RQR", "QXQ", "RQR", 'G', new ur( amq.P, 1 ), 'R', new ur( up.aC, 1 ), 'I', new ur( up.o, 1 ), 'X',
						GoldChip, 'Q', "ingotQuartz" ) );

		// Storage tiers chain: the cell is the X ingredient of the block, and the block is the X
		// ingredient of the cluster below.
		GameRegistry.addRecipe( Materials.matStorageBlock, "RXR", "XCX", "RXR", 'G', new ur( amq.P, 1 ), 'C', GoldChip, 'R',
				new ur( up.aC, 1 ), 'X', Materials.matStorageCell );

		GameRegistry.addRecipe( Materials.matStorageCluster, "GXG", "XCX", "GXG", 'G', new ur( up.aT, 1 ), 'C', GoldChip, 'X',
				Materials.matStorageBlock );

		GameRegistry.addRecipe( Materials.matWireless, " E ", "IFI", " I ", 'I', new ur( up.o, 1 ), 'F', Materials.matQuartzFiber,
				'E', new ur( up.bn, 1 ) );
		wn.a().b().add(
				new ShapedOreRecipe( Materials.matWirelessBooster, "QR ", "II ", "   ", 'Q', "ingotQuartz", 'R', new ur( up.aC, 1 ), 'I', new ur( up.o, 1 ) ) );

		wn.a().b().add(
				new ShapedOreRecipe( Items.toolEntropyAccelerator, "TQ ", "QX ", "  I", 'Q', "ingotQuartz", 'I', new ur( up.o, 1 ), 'T',
						new ur( amq.aW, 1 ), 'X', Materials.matConversionMatrix ) );

		wn.a().b().add(
				new ShapedOreRecipe( Items.toolVibrationCatalyst, "TQ ", "QX ", "  I", 'Q', "ingotQuartz", 'I', new ur( up.o, 1 ), 'T',
						new ur( up.ay, 1 ), 'X', Materials.matConversionMatrix ) );

		// The three cells share one shape and differ only in the X ingredient, which is the cell,
		// block or cluster tier.
		GameRegistry.addRecipe( Items.itemCell1k, "GRG", "RXR", "III", 'G', new ur( amq.P, 1 ), 'R', new ur( up.aC, 1 ),
				'I', new ur( up.o, 1 ), 'X', Materials.matStorageCell );

		GameRegistry.addRecipe( Items.itemCell4k, "GRG", "RXR", "III", 'G', new ur( amq.P, 1 ), 'R', new ur( up.aC, 1 ),
				'I', new ur( up.o, 1 ), 'X', Materials.matStorageBlock );

		GameRegistry.addRecipe( Items.itemCell16k, "GRG", "RXR", "III", 'G', new ur( amq.P, 1 ), 'R', new ur( up.aC, 1 ),
				'I', new ur( up.o, 1 ), 'X', Materials.matStorageCluster );

		// A second way to make each cell, from the housing and the matching storage tier.
		GameRegistry.addShapelessRecipe( Items.itemCell1k, new Object[] { Materials.matStorageCellHouseing, Materials.matStorageCell } );
		GameRegistry.addShapelessRecipe( Items.itemCell4k, new Object[] { Materials.matStorageCellHouseing, Materials.matStorageBlock } );
		GameRegistry.addShapelessRecipe( Items.itemCell16k, new Object[] { Materials.matStorageCellHouseing, Materials.matStorageCluster } );

		GameRegistry.addRecipe( Items.itemAssemblerPattern, "GRG", "RXR", "III", 'G', new ur( amq.P, 1 ), 'R', new ur( up.aT, 1 ),
				'I', new ur( up.o, 1 ), 'X', Materials.matStorageCell );

		// Sets the a field of the value that l() returns to 4 before using it as this recipe's
		// output.
		ur matQuartzFiberRecipe = Materials.matQuartzFiber.l();
		matQuartzFiberRecipe.a = 4;
		wn.a().b().add(
				new ShapedOreRecipe( matQuartzFiberRecipe, "GGG", "QQQ", "GGG", 'Q', "dustQuartz", 'G', new ur( amq.P, 1 ) ) );

		// Another way to make plain cable, from quartz fiber and two plain ur ingredients.
		GameRegistry.addShapelessRecipe( blkCable.getItemStack( 1 ), new Object[] { Materials.matQuartzFiber, new ur( up.aC, 1 ),
				new ur( up.aW, 1, 4 ) } );

		GameRegistry.addRecipe( Blocks.blkChest, "GMG", "ICI", "III", 'C', new ur( amq.ax, 1 ), 'G', new ur( amq.P, 1 ),
				'I', new ur( up.o, 1 ), 'M', Materials.matConversionMatrix );

		// The controller needs the DiamondChip, which is BuildCraft's chipset or the fallback.
		wn.a().b().add(
				new ShapedOreRecipe( Blocks.blkController, "IQI", "QXQ", "IQI", 'Q', "ingotQuartz", 'X', DiamondChip, 'I',
						new ur( up.o, 1 ) ) );

		GameRegistry.addRecipe( Blocks.blkDrive, "IRI", "GCG", "IRI", 'C', new ur( amq.ax, 1 ), 'R', GoldChip, 'G', new ur(
				amq.P, 1 ), 'I', new ur( up.o, 1 ) );

		GameRegistry.addRecipe( Blocks.blkInterface, "IGI", "CXG", "IGI", 'C', Blocks.blkCable, 'I', new ur( up.o, 1 ), 'G',
				new ur( amq.P, 1 ), 'X', Materials.matConversionMatrix );

		GameRegistry.addRecipe( Blocks.blkWireless, "IGI", "AWG", "IGI", 'A', Blocks.blkCable, 'I', new ur( up.o, 1 ), 'G',
				new ur( amq.P, 1 ), 'W', Materials.matWireless );

		GameRegistry.addRecipe( Blocks.blkTerminal, "IIG", "AXG", "IIG", 'A', Blocks.blkCable, 'I', new ur( up.o, 1 ), 'G',
				new ur( amq.P, 1 ), 'X', Materials.matConversionMatrix );

		GameRegistry.addRecipe( Blocks.blkCraftingTerminal, "IIG", "CSX", "IIG", 'I', new ur( up.o, 1 ), 'G', new ur( amq.P, 1 ),
				'S', Materials.matStorageCell, 'C', new ur( amq.aB ), 'X', Blocks.blkTerminal );

		// Combines the wireless part with a full terminal block.
		GameRegistry.addRecipe( Items.itemWirelessTerminal, " W ", " X ", "   ", 'W', Materials.matWireless, 'X', Blocks.blkTerminal );

		GameRegistry.addRecipe( Blocks.blkAssembler, "ITI", "XDX", "ISI", 'D', DiamondChip, 'I', new ur( up.o, 1 ), 'T',
				new ur( amq.aB ), 'S', Materials.matStorageCell, 'X', Materials.matConversionMatrix );

		GameRegistry.addRecipe( Blocks.blkPatternEncoder, "IXI", "ITI", "III", 'I', new ur( up.o, 1 ), 'T', new ur(
				amq.aB ), 'X', Materials.matConversionMatrix );

		GameRegistry.addRecipe( Blocks.blkPreformatter, "GXG", "ITI", "III", 'G', new ur( amq.P, 1 ), 'I', new ur( up.o, 1 ),
				'T', new ur( amq.aB ), 'X', Materials.matConversionMatrix );

		// This recipe and the input cable recipe below differ only in the P ingredient.
		GameRegistry.addRecipe( Blocks.blkOutputCable, " C ", "IXI", " P ", 'I', new ur( up.o, 1 ), 'P',
				new ur( amq.ac ), 'C', Blocks.blkCable, 'X', Blocks.blkInterface );

		GameRegistry.addRecipe( Blocks.blkInputCable, " C ", "IXI", " P ", 'I', new ur( up.o, 1 ), 'P',
				new ur( amq.Y ), 'C', Blocks.blkCable, 'X', Blocks.blkInterface );

		GameRegistry.addRecipe( Blocks.blkLevelEmitter, " I ", "CXR", " I ", 'I', new ur( up.o, 1 ), 'C', Blocks.blkCable,
				'R', new ur( amq.aT ), 'X', GoldChip );

		wn.a().b().add(
				new ShapedOreRecipe( Blocks.blkAssemblerFieldWall, "IGI", "GQG", "IGI", 'I', new ur( up.o, 1 ), 'G', new ur(
						up.p, 1 ), 'Q', "ingotQuartz" ) );

		wn.a().b().add(
				new ShapedOreRecipe( Blocks.blkHeatVent, "IGI", "GCG", "IGI", 'I', new ur( up.o, 1 ), 'G', new ur(
						amq.bs, 1 ), 'C', Blocks.blkCable ) );

		wn.a().b().add(
				new ShapedOreRecipe( Blocks.blkCraftingAccelerator, "IQI", "GXG", "IQI", 'I', new ur( up.o, 1 ), 'G', new ur(
						up.aT, 1 ), 'Q', "ingotQuartz", 'X', DiamondChip ) );

		wn.a().b().add(
				new ShapedOreRecipe( Blocks.blkDarkCable, " R ", "CLC", " R ", 'C', Blocks.blkCable, 'L',
						new ur( amq.aM, 1 ), 'R', new ur( up.aC, 1 ) ) );

		GameRegistry.addRecipe( Blocks.blkStorageBus, " C ", " X ", "III", 'I', new ur( up.o, 1 ), 'C', Blocks.blkCable,
				'X', Blocks.blkInterface );

		// smelting / grinding...
		GrinderRecipes.addOreDiciontaryEntires();

		// dustRecipe has a set to 4 and blockDust has a set to 10; the grinder, IC2 and TE recipes
		// below all use these two values.
		ur dustRecipe = Materials.matQuartzDust.l();
		dustRecipe.a = 4;

		ur blockDust = Materials.matQuartzDust.l();
		blockDust.a = 10;

		// The third argument is passed unchanged to the grinder recipe manager.
		GrinderRecipes.addRecipe( new ur( up.p ), Materials.matGoldDust, 4 );
		GrinderRecipes.addRecipe( new ur( up.o ), Materials.matIronDust, 4 );

		// doubleGold and doubleIron have a set to 2 and serve as outputs for the two amq inputs
		// below.
		ur doubleGold = Materials.matGoldDust.l();
		doubleGold.a = 2;

		ur doubleIron = Materials.matIronDust.l();
		doubleIron.a = 2;

		GrinderRecipes.addRecipe( new ur( amq.J ), doubleGold, 8 );
		GrinderRecipes.addRecipe( new ur( amq.K ), doubleIron, 8 );

		GrinderRecipes.addRecipe( Materials.matQuartz, dustRecipe, 8 );
		GrinderRecipes.addRecipe( new ur( amq.w ), new ur( amq.z ), 1 );
		GrinderRecipes.addRecipe( new ur( amq.z ), new ur( amq.H ), 8 );
		GrinderRecipes.addRecipe( new ur( amq.T ), new ur( amq.H ), 4 );
		GrinderRecipes.addRecipe( new ur( amq.P ), new ur( amq.H ), 4 );
		GrinderRecipes.addRecipe( new ur( up.bo ), new ur( up.bw, 4 ), 8 );
		GrinderRecipes.addRecipe( new ur( amq.bg ), new ur( up.aT, 4 ), 8 );
		GrinderRecipes.addRecipe( new ur( amq.I ), new ur( up.ap ), 2 );
		GrinderRecipes.addRecipe( new ur( up.aX ), new ur( up.aW, 6, 0x0F ), 4 );
		GrinderRecipes.addRecipe( new ur( up.T, 2 ), Materials.matFlour, 3 );

		GrinderRecipes.addRecipe( Blocks.blkQuartz, blockDust, 8 );

		// smelting

		wj.a().addSmelting( Materials.matIronDust.c, Materials.matIronDust.j(), new ur( up.o ), 0.7f );
		// Each smelting entry is keyed by a material's c field and j() value, and maps it to the
		// given result with the float shown.
		wj.a().addSmelting( Materials.matGoldDust.c, Materials.matGoldDust.j(), new ur( up.p ), 1.0f );
		wj.a().addSmelting( Materials.matFlour.c, Materials.matFlour.j(), new ur( up.U ), 0.1f );
		wj.a().addSmelting( Materials.matQuartzDust.c, Materials.matQuartzDust.j(), Materials.matSilicon, 0.2f );

		// Starts from whether the BuildCraft chipsets were found; only a successful IC2 setup
		// below can raise it further.
		boolean hasPowerSource = buildCraftMode;

		try
		{
			// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch; it
			// covers the case where the other mod's classes are absent. On either failure the
			// field stays null and loading continues.
			BCProxy = new ProxyBC();
		}
		catch (NoClassDefFoundError err)
		{
			FMLLog.severe( "[AppEng] BC Integration Disabled." );
		}
		catch (Exception err)
		{
			FMLLog.severe( "[AppEng] BC Integration Disabled." );
		}

		try
		{
			// Same pattern as the BC proxy: on failure LPProxy stays null and only a log line is
			// written.
			LPProxy = new ProxyLP();
		}
		catch (NoClassDefFoundError err)
		{
			FMLLog.severe( "[AppEng] LP Integration Disabled." );
		}
		catch (Exception err)
		{
			FMLLog.severe( "[AppEng] LP Integration Disabled." );
		}

		try
		{
			// Same pattern again; CCProxy stays null if construction fails.
			CCProxy = new ProxyCC();
		}
		catch (NoClassDefFoundError err)
		{
			FMLLog.severe( "[AppEng] CC Integration Disabled." );
		}
		catch (Exception err)
		{
			FMLLog.severe( "[AppEng] CC Integration Disabled." );
		}

		try
		{
			// Same pattern again; FactorizationProxy stays null if construction fails.
			FactorizationProxy = new ProxyFactorization();
		}
		catch (NoClassDefFoundError err)
		{
			FMLLog.severe( "[AppEng] Factorization Integration Disabled." );
		}
		catch (Exception err)
		{
			FMLLog.severe( "[AppEng] Factorization Integration Disabled." );
		}

		try
		{
			// hasPowerSource turns true only after all four recipe calls succeed; if one of them
			// throws, IC2Proxy is already assigned but the power flag keeps its earlier value.
			IC2Proxy = new ProxyIC2();
			IC2Proxy.addMaceratorRecipe( new ur( up.T, 2 ), Materials.matFlour );
			IC2Proxy.addMaceratorRecipe( Materials.matQuartz, dustRecipe );
			IC2Proxy.addMaceratorRecipe( Blocks.blkQuartz, blockDust );
			IC2Proxy.addCompressorRecipe( dustRecipe, Materials.matQuartz );
			hasPowerSource = true;
		}
		catch (NoClassDefFoundError err)
		{
			FMLLog.severe( "[AppEng] IC Integration Disabled." );
		}
		catch (Exception err)
		{
			FMLLog.severe( "[AppEng] IC Integration Disabled." );
		}

		try
		{
			// A working TE proxy only adds pulverizer recipes and does not count as a power
			// source; the first argument is passed through to the proxy.
			TEProxy = new ProxyTE();
			TEProxy.addPulverizerRecipe( 40, new ur( up.T, 2 ), Materials.matFlour );
			TEProxy.addPulverizerRecipe( 240, Materials.matQuartz, dustRecipe );
			TEProxy.addPulverizerRecipe( 240, Blocks.blkQuartz, blockDust );
		}
		catch (NoClassDefFoundError err)
		{
			FMLLog.severe( "[AppEng] TE Integration Disabled." );
		}
		catch (Exception err)
		{
			FMLLog.severe( "[AppEng] TE Integration Disabled." );
		}

		// For example, with requirePower set, no BuildCraft chipsets and IC2 missing,
		// hasPowerSource stays false and the static requirePower is turned off for the whole
		// program.
		if ( AppEngConfiguration.requirePower && hasPowerSource == false )
		{
			FMLLog.severe( "[AppEng] No power source, disabling power requirements." );
			AppEngConfiguration.requirePower = false;
		}

	}

	// Called for each chunk, with r supplied by the caller; places quartz veins only when that
	// generation is enabled.
	@Override
	public void generate(Random r, int chunkX, int chunkZ, yc world, zw chunkGenerator, zw chunkLoader)
	{
		// With i() returning 63 and oreDepthModifier at 0, sealevel is 64, and the ranges below
		// scale from that.
		int sealevel = world.u.i() + 1 + config.oreDepthModifier;

		// The null check keeps generation from running before load has set Blocks.blkQuartz.
		if ( config.enableWorldGenQuartz && Blocks.blkQuartz != null )
		{
			// Integer division runs before the widening to double; for example, sealevel 40 gives
			// 15*40/64 = 9, not 9.375.
			double oreDepthMultiplier = ( 15 * sealevel / 64 );
			// A normally distributed count with mean oreDepthMultiplier and spread of its square
			// root; for sealevel 64 the mean is 15.
			int scale = (int) Math.round(r.nextGaussian() * Math.sqrt(oreDepthMultiplier) + oreDepthMultiplier);

			// Places scale/2 veins, so about 7 at sealevel 64; a scale of 1 or less, including
			// negative results, places none.
			for (int x = 0; x < scale / 2; x++)
			{
				// Offsets run from 0 to 21, so a vein can start up to six blocks beyond this
				// chunk's sixteen columns; the same holds for Z.
				int worldX = chunkX * 16 + r.nextInt( 22 );
				// At sealevel 64 this is nextInt(40) + nextInt(22) + 12, so Y falls between 12 and
				// 72, with middle heights most likely.
				int worldY = r.nextInt( 40 * sealevel / 64 ) + r.nextInt( 22 * sealevel / 64 ) + ( 12 * sealevel / 64 );
				int worldZ = chunkZ * 16 + r.nextInt( 22 );

				(new aby( Blocks.blkQuartz.c, Blocks.blkQuartz.j(), 3 + config.oreDensityModifier )).a( world, r, worldX, worldY, worldZ );
			}
		}

	}

	// Synchronized on this instance, so it is ordered against setCurrentVersion, which locks the
	// same object.
	public synchronized String getCurrentVersion()
	{
		return currentVersion;
	}

	public synchronized void setCurrentVersion(String myCurrentVersion)
	{
		currentVersion = myCurrentVersion;
	}
}
