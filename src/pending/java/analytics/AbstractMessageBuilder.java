/*
 * Empty abstract builder base whose self-referencing type parameters bind each message type to its
 * own builder type.
 */
package analytics;

public abstract class AbstractMessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilderInterface {
}
