/*
 * Base for task runners: the constructor keeps the given client config, which getConfig returns,
 * and takes its executor from ThreadPoolHolder.getInstance() for subclasses to use.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * 抽象任务执行器
 * 管理线程池资源和配置
 */
public abstract class AbstractTaskExecutor<T extends Task, T2> extends BaseComponent<T> implements TaskRunner<T, T2> {

    protected ClientConfig config;
    protected ExecutorService executor;

    protected AbstractTaskExecutor(ClientConfig config) {
        super();
        this.config = config;
        this.executor = ThreadPoolHolder.getInstance().getExecutor();
    }

    @Override
    public ClientConfig getConfig() {
        return config;
    }

}
