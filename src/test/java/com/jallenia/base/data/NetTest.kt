/*
 * A local HttpServer gives fixed replies on three endpoints. Each test calls one API method
 * through execute and checks the Result it gets. In the success case, the test also checks the
 * form body that the server received.
 */
package com.jallenia.base.data

import android.app.Application
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.Utils
import com.sun.net.httpserver.HttpExchange
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetSocketAddress

/** execute(): data on code 200, the server's message on another code, an Error when the request fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetTest {
    private lateinit var server: HttpServer
    /**
     * Holds the request body of the last exchange, as written by reply.
     */
    private var body = ""

    private fun HttpExchange.reply(status: Int, text: String) {
        // Reads the body before replying; the response is sent with its length and is finished
        // when the body stream closes.
        body = requestBody.readBytes().decodeToString()
        val bytes = text.toByteArray()
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    @Before
    fun setUp() {
        // Port 0 takes any free port, which is read back for the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/earn/pointInfo") {
            it.reply(200, """{"code":200,"msg":"","data":{"point":12,"money":"0.50","todayPoint":3}}""")
        }
        // Replies with HTTP 200, but the JSON inside carries a refused code.
        server.createContext("/api/earn/sign") { it.reply(200, """{"code":401,"msg":"请先登录","data":null}""") }
        // Replies with a plain HTTP 500 and a non-JSON body.
        server.createContext("/api/earn/turntableInfo") { it.reply(500, "down") }
        server.start()
        // The tests rely on getApi taking its base URL from this property.
        System.setProperty("api_base_url", "http://127.0.0.1:${server.address.port}/")
        val app = RuntimeEnvironment.getApplication()
        // as the app's start does (AppBootstrap): the token header reads the login kept in MMKV
        MMKV.initialize(app, MMKVLogLevel.LevelError)
        Utils.init(app)
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Cleared so that later tests don't keep this port.
        System.clearProperty("api_base_url")
    }

    @Test
    fun successGivesTheData() = runBlocking {
        val result = execute { getApi().pointInfo(hashMapOf("from" to "test")) }
        assertEquals(12, (result as Result.Success).data.point)
        assertEquals("0.50", result.data.money)
        // The map is sent form-encoded as the request body.
        assertEquals("from=test", body)
    }

    @Test
    fun refusedCodeGivesFailureWithTheServerMessage() = runBlocking {
        val result = execute { getApi().doSign(hashMapOf()) }
        // The HTTP status is 200, so the code and msg come from the JSON.
        assertEquals(Result.Failure(401, "请先登录"), result)
    }

    @Test
    fun httpErrorGivesError() = runBlocking {
        val result = execute { getApi().turntableInfo(hashMapOf()) }
        assertTrue((result as Result.Error).exception is HttpException)
    }
}
