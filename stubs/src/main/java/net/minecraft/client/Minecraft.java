// Stand-in for Minecraft's client (the game can't be had here): the local player and level beside an integrated server,
// the renderers, the key mappings and the client tick.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
    private static Minecraft instance;
    private final User user;
    private final IntegratedServer server;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    public final Options f_91066_ = new Options();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    @Nullable public LocalPlayer f_91074_;
    @Nullable public ClientLevel f_91073_;

    public Minecraft(User user, IntegratedServer server) {
        this.user = user;
        this.server = server;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }
    public User m_91094_() { return user; }
    public IntegratedServer m_91092_() { return server; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public ItemRenderer m_91291_() { return itemRenderer; }

    /** One client tick: START, the local level's tick, END (where the mod reads its key clicks). */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) f_91073_.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** A left click that hits nothing: Forge posts LeftClickEmpty on the client. */
    public void startAttack() {
        if (f_91074_ != null) MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(f_91074_));
    }
}
