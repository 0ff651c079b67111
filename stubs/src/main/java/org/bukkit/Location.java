// Stand-in for the Paper server API: a plain position.
package org.bukkit;

public record Location(double x, double y, double z) {
}
