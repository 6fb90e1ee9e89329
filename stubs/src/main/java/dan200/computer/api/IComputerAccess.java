// Stand-in for ComputerCraft's computer access API, written from the project's calls (named only as a
// parameter type).
package dan200.computer.api;

public interface IComputerAccess
{
}
