/*
 * Plain mutable container that groups the SDK's collaborating parts and a timestamp so they can be
 * set one by one and fetched together. Nothing is validated.
 */
package unnamed;

public class SdkComponents {

    /**
     * No constructor sets these, so each getter returns null until its setter runs, and a setter
     * can replace a part at any time.
     */
    private EventPipeline pipeline;
    private StorageBackend storage;
    private NetworkSender network;
    private EventLogger logger;
    private SessionTracker session;
    private Uploader uploader;
    /**
     * Defaults to 0 until setTimestamp is called; this class only stores it.
     */
    private long timestamp;

    public void setPipeline(EventPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void setLogger(EventLogger logger) {
        this.logger = logger;
    }

    public SessionTracker getSession() {
        return session;
    }

    public EventLogger getLogger() {
        return logger;
    }

    public void setNetwork(NetworkSender network) {
        this.network = network;
    }

    public void setUploader(Uploader uploader) {
        this.uploader = uploader;
    }

    public void setStorage(StorageBackend storage) {
        this.storage = storage;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public StorageBackend getStorage() {
        return storage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setSession(SessionTracker session) {
        this.session = session;
    }

    public NetworkSender getNetwork() {
        return network;
    }

    public EventPipeline getPipeline() {
        return pipeline;
    }

    public Uploader getUploader() {
        return uploader;
    }
}
