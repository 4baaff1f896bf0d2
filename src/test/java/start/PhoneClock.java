// The phone's clock as the app and the back end's stand-in read it (System.currentTimeMillis()): the machine's, moved on by the time that the person
// waited (the start's `wait`, JobHost.waitFor), as Robolectric's clock moves on then. Robolectric turns only the calls of
// the classes that it instruments (the Android framework's, a test's instrumentedPackages) to its own clock; this
// Robolectric plugin (named in src/test/resources/META-INF/services) loads the other classes of the app and its libraries
// into the sandbox with their System.currentTimeMillis() calls turned to this clock's.
package start;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.ClassDetails;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.Sdk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Named;

public final class PhoneClock extends AndroidSandbox.SdkSandboxClassLoader {
    private static volatile long waited;
    private final InstrumentationConfiguration config;

    @Inject
    public PhoneClock(InstrumentationConfiguration config, @Named("runtimeSdk") Sdk runtimeSdk, ClassInstrumentor instrumentor) {
        super(config, runtimeSdk, instrumentor);
        this.config = config;
    }

    /** What the app reads as System.currentTimeMillis(). */
    public static long currentTimeMillis() {
        return System.currentTimeMillis() + waited;
    }

    /** The person waits that long: the clock moves on. */
    static void moveOn(long millis) {
        waited += millis;
    }

    /** A test class's phone has waited for nothing yet. */
    static void reset() {
        waited = 0;
    }

    @Override
    protected InputStream getClassBytesFromAlternateClassLoader(String resource) {
        // the host's classes keep the machine's clock; the back end's stand-in reads the phone's, as the person's wait passes there too
        URL url = resource.startsWith("start/") ? null : getResource(resource);
        if (url == null) return null;
        byte[] bytes;
        try (InputStream in = url.openStream()) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("currentTimeMillis") || config.shouldInstrument(new ClassDetails(bytes))) {
            return new ByteArrayInputStream(bytes);
        }
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, descriptor, signature, exceptions)) {
                    @Override
                    public void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean isInterface) {
                        boolean clock = owner.equals("java/lang/System") && name.equals("currentTimeMillis");
                        super.visitMethodInsn(opcode, clock ? "start/PhoneClock" : owner, name, descriptor, isInterface);
                    }
                };
            }
        }, 0);
        return new ByteArrayInputStream(writer.toByteArray());
    }
}
