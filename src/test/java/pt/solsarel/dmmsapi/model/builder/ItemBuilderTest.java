/*
 * Tests ItemBuilder in four areas: chained setters applied to a copy of the given stack, the rules
 * by which setters ignore some values, player heads, and values stored on the item. Stored values
 * read back as defaults when missing. Names and lore are compared after formatting is stripped.
 */
package pt.solsarel.dmmsapi.model.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import pt.solsarel.dmmsapi.util.message.ColorUtil;

class ItemBuilderTest {

    private static List<String> lore(final ItemStack item) {
        return item.getItemMeta().lore().stream().map(ColorUtil::strip).toList();
    }

    @Test
    void buildsACopyOfTheCallersStack() {
        final ItemStack original = new ItemStack(Material.STONE);
        // changeType comes last in the chain, yet the name, lore, model data and flags all survive
        // it, as the assertions show.
        final ItemStack item = new ItemBuilder(original).name(ColorUtil.apply("Rock")).amount(3)
                .lore(List.of(ColorUtil.apply("a"))).addLore(List.of(ColorUtil.apply("b")))
                .customModelData(5).flag(ItemFlag.HIDE_DYE).glow(true).changeType(Material.DIAMOND).getItem();
        final ItemMeta meta = item.getItemMeta();
        assertEquals(Material.DIAMOND, item.getType());
        assertEquals(3, item.getAmount());
        assertEquals("Rock", ColorUtil.strip(meta.displayName()));
        // addLore appends after the lore set before it.
        assertEquals(List.of("a", "b"), lore(item));
        assertEquals(5, meta.getCustomModelData());
        assertEquals(Set.of(ItemFlag.HIDE_DYE), meta.getItemFlags());
        // glow(true) shows up as level 1 of ARROW_DAMAGE.
        assertEquals(1, item.getEnchantmentLevel(Enchantment.ARROW_DAMAGE));
        // The caller's stack stays as it was.
        assertEquals(Material.STONE, original.getType());
        assertNull(original.getItemMeta().displayName());
        // The other two constructors take a material with an amount, or a material name.
        assertEquals(16, new ItemBuilder(Material.ARROW, 16).getItem().getAmount());
        assertEquals(Material.PAPER, new ItemBuilder("PAPER").getItem().getType());
    }

    @Test
    void rulesOfTheSetters() {
        // The lower-case "paper" throws while "PAPER" works, so the name must match the constant's
        // case.
        assertThrows(IllegalArgumentException.class, () -> new ItemBuilder("paper"));
        final ItemBuilder builder = new ItemBuilder(Material.PAPER).addLore(List.of(ColorUtil.apply("only")))
                .customModelData(4).customModelData(0).customModelData(-2).glow(false).disableFlags(false);
        assertEquals(List.of("only"), lore(builder.getItem()));
        assertEquals(4, builder.getItem().getItemMeta().getCustomModelData());
        // glow(false) adds no enchantment, and disableFlags(false) adds no flags.
        assertEquals(0, builder.getItem().getEnchantmentLevel(Enchantment.ARROW_DAMAGE));
        assertTrue(builder.getItem().getItemMeta().getItemFlags().isEmpty());
        // disableFlags(true) sets every ItemFlag at once.
        assertEquals(Set.of(ItemFlag.values()), builder.disableFlags(true).getItem().getItemMeta().getItemFlags());
        // On a fresh item, 0 sets no model data at all.
        assertFalse(new ItemBuilder(Material.PAPER).customModelData(0).getItem().getItemMeta().hasCustomModelData());
    }

    @Test
    void headsBelongToTheirPlayer() {
        final Player steve = Bukkit.joinPlayer("Steve");
        final ItemStack head = new ItemBuilder(steve).getItem();
        assertEquals(Material.PLAYER_HEAD, head.getType());
        // The head's owner is the same player object the builder was given.
        assertEquals(steve, ((SkullMeta) head.getItemMeta()).getOwningPlayer());
        // changeToHead turns an existing stone builder into that player's head.
        final ItemStack changed = new ItemBuilder(Material.STONE).changeToHead(steve).getItem();
        assertEquals(Material.PLAYER_HEAD, changed.getType());
        assertEquals(steve, ((SkullMeta) changed.getItemMeta()).getOwningPlayer());
    }

    @Test
    void storesValuesAndReadsMissingOnesAsDefaults() {
        final ItemBuilder builder = new ItemBuilder(Material.DIAMOND).saveDouble("price", 2.5).saveString("action-type", "BUY")
                .saveBoolean("sold", true).saveBoolean("locked", false);
        assertEquals(2.5, builder.getDouble("price"));
        assertEquals("BUY", builder.getString("action-type"));
        assertTrue(builder.getBoolean("sold"));
        assertFalse(builder.getBoolean("locked"));
        // Missing keys read as -1 for doubles, null for strings and false for booleans.
        assertEquals(-1, builder.getDouble("missing"));
        assertNull(builder.getString("missing"));
        assertFalse(builder.getBoolean("missing"));
        // Air has no meta at all.
        assertEquals(-1, new ItemBuilder(Material.AIR).getDouble("price"));
    }
}
