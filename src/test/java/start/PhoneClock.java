// The phone's clock as the app and the back end's stand-in read it (System.currentTimeMillis(), new Date(), Calendar.getInstance(),
// java.time's now()): the machine's, moved on by the time that the person waited (the start's `wait`, JobHost.waitFor), as
// Robolectric's clock moves on then. Robolectric turns only the calls of the classes that it instruments (the Android
// framework's, a test's instrumentedPackages) to its own clock; this Robolectric plugin (named in
// src/test/resources/META-INF/services) loads the other classes of the app and its libraries into the sandbox with those
// reads turned to this clock's.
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
import java.time.Clock;
import java.time.Duration;
import java.util.Calendar;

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

    /** A calendar that the app asked for, set to the phone's time. */
    public static Calendar now(Calendar calendar) {
        calendar.setTimeInMillis(currentTimeMillis());
        return calendar;
    }

    /** The clock that java.time's now() reads. */
    public static Clock clock() {
        return Clock.offset(Clock.systemDefaultZone(), Duration.ofMillis(waited));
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
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.contains("currentTimeMillis") && !text.contains("java/util/Date") && !text.contains("java/util/Calendar")
                && !text.contains("java/time/") || config.shouldInstrument(new ClassDetails(bytes))) {
            return new ByteArrayInputStream(bytes);
        }
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, descriptor, signature, exceptions)) {
                    @Override
                    public void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean isInterface) {
                        boolean clock = owner.equals("java/lang/System") && name.equals("currentTimeMillis");
                        // new Date() is new Date(the phone's time); a java.time now() reads the phone's clock
                        boolean date = owner.equals("java/util/Date") && name.equals("<init>") && descriptor.equals("()V");
                        boolean time = owner.startsWith("java/time/") && name.equals("now") && descriptor.startsWith("()");
                        if (date || time) super.visitMethodInsn(Opcodes.INVOKESTATIC, "start/PhoneClock", date ? "currentTimeMillis" : "clock", date ? "()J" : "()Ljava/time/Clock;", false);
                        super.visitMethodInsn(opcode, clock ? "start/PhoneClock" : owner, name, date ? "(J)V" : time ? descriptor.replace("()", "(Ljava/time/Clock;)") : descriptor, isInterface);
                        // a Calendar that the app gets is set to the phone's time
                        if (owner.equals("java/util/Calendar") && name.equals("getInstance")) {
                            super.visitMethodInsn(Opcodes.INVOKESTATIC, "start/PhoneClock", "now", "(Ljava/util/Calendar;)Ljava/util/Calendar;", false);
                        }
                    }
                };
            }
        }, 0);
        return new ByteArrayInputStream(writer.toByteArray());
    }
}
