/*
 * An entry point whose body is empty, so calling execute() does nothing.
 */
package net.mcreator.hwarfare.procedures;

public class ExplodeProcedure {
	public static void execute() {
	}
}
