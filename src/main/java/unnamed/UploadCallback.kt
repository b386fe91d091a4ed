/*
 * A generic callback for one upload, with the request and result types as type parameters.
 */
package unnamed

/** The answer to StorageClient.putObjectAsync, on the upload's own thread. */
interface UploadCallback<T1, T2> {
    fun onSuccess(request: T1?, result: T2)

    /**
     * Failure always carries both exceptions; StorageClient fills in both.
     */
    fun onFailure(request: T1?, clientException: UploadClientException, serviceException: UploadServiceException)
}
