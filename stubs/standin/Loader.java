// Stand-in of NeoForge's mod loader (README): finds the mod, builds its bus and posts the mod bus events in load order
package standin;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Loader {
	public String modId;
	public List<ItemStack> spawnEggsTab;
	public Map<EntityType<?>, EntityRendererProvider<?>> renderers;

	public static Loader load() throws Exception {
		Loader loader = new Loader();
		var toml = Loader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/neoforge.mods.toml");
		Matcher modId;
		try (var in = toml.openStream()) {
			// Takes the first modId match; NeoForge parses the TOML, which may list several mods.
			modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
		}
		if (!modId.find())
			throw new IllegalStateException("neoforge.mods.toml names no modId");
		loader.modId = modId.group(1);

		// Scans the classes compiled beside the mods.toml
		Path root = Path.of(toml.toURI()).getParent().getParent();
		List<String> names;
		try (Stream<Path> files = Files.walk(root)) {
			names = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.')).toList();
		}
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		Class<?> modClass = null;
		for (String name : names) {
			Class<?> type = Class.forName(name, false, Loader.class.getClassLoader());
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && (!mod.value().equals(loader.modId) || modClass != null))
				throw new IllegalStateException("@Mod(\"" + mod.value() + "\") on " + name + " is not the one mod of neoforge.mods.toml, " + loader.modId);
			if (mod != null)
				modClass = type;
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && !subscriber.modid().isEmpty() && !subscriber.modid().equals(loader.modId))
				throw new IllegalStateException(name + " subscribes for " + subscriber.modid() + ", which is not loaded");
			// Game-bus subscribers and dist lists are ignored; NeoForge registers those on its
			// game bus and skips other-side classes.
			if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD)
				modBus.register(type);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod class for " + loader.modId);
		// NeoForge also accepts constructors taking ModContainer or Dist.
		modClass.getConstructor(IEventBus.class).newInstance(modBus);

		// NeoForge fires RegisterEvent for every registry, not these three.
		modBus.post(new RegisterEvent(BuiltInRegistries.ENTITY_TYPE));
		modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
		modBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterSpawnPlacementsEvent());
		loader.spawnEggsTab = modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.SPAWN_EGGS)).getEntries();
		// NeoForge posts this only on the client.
		loader.renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers()).getRenderers();
		return loader;
	}
}
