// Stand-in for Mojang DataFixerUpper com.mojang.datafixers.types.Type: only passed as null (no data fixer).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
