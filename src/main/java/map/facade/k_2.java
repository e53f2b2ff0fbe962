package map.facade;

public interface k_2 {
}
