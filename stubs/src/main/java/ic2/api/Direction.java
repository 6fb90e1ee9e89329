// Stand-in for IC2's direction API type, written from the project's calls (named only as a parameter type).
package ic2.api;

public enum Direction
{
	XN, XP, YN, YP, ZN, ZP
}
