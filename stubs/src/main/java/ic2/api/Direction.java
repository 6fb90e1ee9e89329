// Stand-in for IC2's direction API type, written from the project's calls (a parameter type; the tests name XP).
package ic2.api;

public enum Direction
{
	XP
}
