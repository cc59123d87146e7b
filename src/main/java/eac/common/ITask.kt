/*
 * A unit of work, called as task(connection) against a Connection.
 */
package eac.common

import eac.network.Connection

interface ITask {
    operator fun invoke(connection: Connection)
}
