// Replacement for DataFixerUpper's JsonOps.
package com.mojang.serialization;

public enum JsonOps { INSTANCE }
