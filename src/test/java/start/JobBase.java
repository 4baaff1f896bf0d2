// The base of the job tests: the back end's stand-in with a fresh store for each test class (see JobHost).
package start;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.server.BackEndStandIn;

public abstract class JobBase {
    protected static BackEndStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = JobHost.startBackEnd();
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }
}
