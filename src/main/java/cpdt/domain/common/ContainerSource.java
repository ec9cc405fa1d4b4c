package cpdt.domain.common;

/** Looks up containers. */
public interface ContainerSource {

	Container getContainer(ContainerId containerId);
}
