// Stand-in for the privacy-sandbox measurement request types that app/measurement/MeasurementClient names
// (web source, web trigger and deletion requests) and their converter; its callers hand the converter nothing.
package app.measurement

class WebSourceParams

class WebTriggerParams

class DeletionParams

object RequestConverter {
    fun buildWebSourceRequest() {}

    fun buildWebTriggerRequest() {}

    fun buildDeletionRequest() {}
}
