/*
 * Three named modes; their ordinals follow the declared order: Strict 0, Fuzzy 1, Blind 2.
 */
package appeng.api.me.util;

public enum FuzzyMode
{
	Strict, Fuzzy, Blind
}
