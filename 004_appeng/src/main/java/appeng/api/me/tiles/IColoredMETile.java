package appeng.api.me.tiles;

/**
 * Coloured parts join only parts of the same colour. Colour 0 is the plain (blue dyed) cable; colours 1-6
 * follow the dyes of the cable recipes.
 */
public interface IColoredMETile
{
	String[] Colors = { "Blue", "Black", "White", "Brown", "Red", "Yellow", "Green" };

	int[] cableColorTexturesLit = { 20, 31, 47, 63, 79, 95, 111 };

	int[] cableColorTexturesDark = { 19, 30, 46, 62, 78, 94, 110 };

	int getColor();

	void setColor(int offset);
}
