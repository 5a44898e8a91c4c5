package unnamed

/**
 * Item collection marked for provider API use; declares no members of its own.
 */
@InterfaceTag
@ForProviderAPI
interface ItemSource<E> : ItemCollection<E>
