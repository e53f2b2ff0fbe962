package map.facade;

public interface h_2 {
}
