/*
 * Declares Retrofit suspend calls covering a call's whole course: match preparation, type and
 * tips, strategy, starting, being invited, accepting, checking, stopping, closing, cancelling and
 * refusing, then details, evaluation and records. Every call posts a caller-built RequestBody. The
 * calls that open or join a call decode to InvitedCall, while most calls that change state return
 * Unit.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.call.CallDetail
import com.torletor.logic.http.response.call.CallRecordResponse
import com.torletor.logic.http.response.call.CallStrategyData
import com.torletor.logic.http.response.call.EvaluateResponse
import com.torletor.logic.http.response.call.HeartState
import com.torletor.logic.http.response.call.InvitedCall
import com.torletor.logic.http.response.call.MatchCallTip
import com.torletor.logic.http.response.call.MatchSelectorResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CallApi {
    /**
     * This call and the match type and tips calls live under call/match/, while the rest sit
     * directly under call/.
     */
    @POST("v1/user/parax/call/match/prepareHeart")
    suspend fun prepareHeart(@Body body: RequestBody): ApiResponse<Unit>

    @POST("v1/user/parax/call/strategy")
    suspend fun strategy(@Body body: RequestBody): ApiResponse<CallStrategyData>

    /**
     * Decodes to InvitedCall, the same type as invited and start.
     */
    @POST("v1/user/parax/call/accept")
    suspend fun accept(@Body body: RequestBody): ApiResponse<InvitedCall>

    @POST("v1/user/parax/call/detail")
    suspend fun getDetail(@Body body: RequestBody): ApiResponse<CallDetail>

    @POST("v1/user/parax/call/evaluate")
    suspend fun evaluate(@Body body: RequestBody): ApiResponse<Unit>

    @POST("v1/user/parax/call/invited")
    suspend fun invited(@Body body: RequestBody): ApiResponse<InvitedCall>

    @POST("v1/user/parax/call/match/type")
    suspend fun matchType(@Body body: RequestBody): ApiResponse<MatchSelectorResponse>

    /**
     * Cancel, close, stop and refused return Unit-typed responses with no decoded payload.
     */
    @POST("v1/user/parax/call/cancel")
    suspend fun cancel(@Body body: RequestBody): ApiResponse<Unit>

    @POST("v1/user/parax/call/start")
    suspend fun start(@Body body: RequestBody): ApiResponse<InvitedCall>

    @POST("v1/user/parax/call/check")
    suspend fun check(@Body body: RequestBody): ApiResponse<HeartState>

    @POST("v1/user/parax/call/close")
    suspend fun close(@Body body: RequestBody): ApiResponse<Unit>

    @POST("v1/user/parax/call/stop")
    suspend fun stop(@Body body: RequestBody): ApiResponse<Unit>

    @POST("v1/user/parax/call/match/tips")
    suspend fun matchTips(@Body body: RequestBody): ApiResponse<MatchCallTip>

    @POST("v1/user/parax/call/records")
    suspend fun records(@Body body: RequestBody): ApiResponse<CallRecordResponse>

    /**
     * Returns EvaluateResponse, unlike evaluate above, which posts an evaluation and gets no
     * payload.
     */
    @POST("v1/user/parax/call/evaluateList")
    suspend fun evaluateList(@Body body: RequestBody): ApiResponse<EvaluateResponse>

    @POST("v1/user/parax/call/refused")
    suspend fun refused(@Body body: RequestBody): ApiResponse<Unit>
}
