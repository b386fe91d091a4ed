/*
 * Builds a JUnit Suite from a set of classes and sends each class's runner creation through the
 * overridable buildRunner, which by default passes it to the given RunnerBuilder.
 */
package unnamed;

import org.junit.runner.Runner;
import org.junit.runners.Suite;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.RunnerBuilder;

// 运行器套件构建器
public class SuiteRunnerBuilder {
    // 构建单个执行器
    protected Runner buildRunner(final RunnerBuilder builder,
            final Class<?> clazz) throws Throwable {
        return builder.runnerForClass(clazz);
    }

    // 构建测试套件执行器
    public Runner buildSuite(final RunnerBuilder builder,
            final Class<?>[] classes) throws InitializationError {
        try {
            return new Suite(new RunnerBuilder() {
                @Override
                public Runner runnerForClass(
                        final Class<?> testClass) throws Throwable {
                    return buildRunner(builder, testClass);
                }
            }, classes);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 不经声明地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, escape without being
        // wrapped. The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
