package appeng.proxy;

/**
 * ComputerCraft integration; the mod asks nothing of it yet beyond being there.
 */
public interface IProxyCC
{
}
