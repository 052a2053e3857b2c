// MCP stand-in.
package mcp

/**
 * Unlike the MCP annotation, this one carries no nonnull meta-annotations.
 */
annotation class MethodsReturnNonnullByDefault
