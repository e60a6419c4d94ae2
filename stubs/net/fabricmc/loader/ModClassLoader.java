// Stand-in for Fabric Loader: the system class loader; applies the mod's mixins and starts the mod.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class ModClassLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
    }

    // Defines the game's and the mod's classes, through Mixin; the parent loads all others.
    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("com.landelin.")) return super.loadClass(name, resolve);
        if (transformer == null) boot();
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // Boots Mixin with the configs of fabric.mod.json, then runs its main entrypoints once.
    private void boot() {
        try {
            Map<?, ?> mod = new Gson().fromJson(new InputStreamReader(getResourceAsStream("fabric.mod.json")), Map.class);
            System.setProperty("mixin.service", Service.class.getName());
            MixinBootstrap.init();
            // Each mixins entry must be a plain string here, while Fabric Loader also accepts
            // objects that name a config and its environment.
            for (Object config : (List<?>) mod.get("mixins")) Mixins.addConfiguration((String) config);
            Service service = (Service) MixinService.getService();
            service.phases.accept(Phase.DEFAULT);
            transformer = service.createTransformer();
            // Only main entrypoints run here, inside the first game or mod class load, and each
            // must be a class with a public no-argument constructor. Fabric Loader also runs
            // client or server entrypoints from the game's own startup, and it accepts method and
            // field references.
            for (Object main : (List<?>) ((Map<?, ?>) mod.get("entrypoints")).get("main")) {
                ((ModInitializer) loadClass((String) main).getConstructor().newInstance()).onInitialize();
            }
        } catch (Exception e) {
            throw new IllegalStateException("The mod failed to start", e);
        }
    }

    // The Mixin service: gives Mixin the game's classes, their bytes and a property map.
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();
        IConsumer<Phase> phases;

        record Key(String name) implements IPropertyKey {}

        IMixinTransformer createTransformer() {
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        public void wire(Phase phase, IConsumer<Phase> phases) {
            super.wire(phase, phases);
            this.phases = phases;
        }

        public String getName() { return "stand-in"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
            return Class.forName(name, init, ClassLoader.getSystemClassLoader());
        }

        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
        public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return String.valueOf(getProperty(key, fallback)); }
    }
}
