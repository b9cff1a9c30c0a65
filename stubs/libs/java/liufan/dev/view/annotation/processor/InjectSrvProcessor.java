// Stand-in for the liufan dev-view library's service injector. No class of the app declares a
// field for it to fill, so processing an object leaves it as it is.
package liufan.dev.view.annotation.processor;

public final class InjectSrvProcessor {
    private InjectSrvProcessor() {
    }

    public static void process(Object target) {
    }
}
