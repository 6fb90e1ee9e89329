package appeng.util;

/**
 * A setting's values, stepped through by Platform.nextEnum.
 */
public interface IConfigEnum
{
	IConfigEnum[] getValues();
}
